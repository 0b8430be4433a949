package app.deviceinfo2;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import app.deviceinfo.DeviceInfoAdapter;
import tasks.BaseCollectorTask;
import tasks.CollectorTasks;

public final class LocalIpTask extends BaseCollectorTask {
    public final DeviceInfoAdapter report;
    public final Activity activity;

    public LocalIpTask(DeviceInfoAdapter report, Activity activity) {
        this.report = report;
        this.activity = activity;
    }

    // Returns the first non-loopback IPv6 and IPv4 addresses, or the one found where the other
    // family is missing, or null when neither is found.
    @SuppressLint({"HardwareIds"})
    @Override
    public Object collect() {
        try {
            StringBuilder sb = new StringBuilder();
            boolean foundIPv4 = false;
            boolean foundIPv6 = false;
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = en.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // Any non-loopback IPv6 address qualifies; only the first one seen across all
                    // interfaces is kept.
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet6Address) && !foundIPv6) {
                        sb.append("IPV6: ").append(" ").append(inetAddress.getHostAddress()).append("\n\n");
                        foundIPv6 = true;
                    }
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address) && !foundIPv4) {
                        sb.append("IPV4: ").append(" ").append(inetAddress.getHostAddress()).append("\n\n");
                        foundIPv4 = true;
                    }
                    // Stops as soon as both families are known; later addresses are never read.
                    if (foundIPv4 & foundIPv6) {
                        return sb.toString().trim();
                    }
                }
            }
            // Only one family was found.
            if (foundIPv4 | foundIPv6) {
                return sb.toString().trim();
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Reached when neither family was found, or on a SocketException; onCollected
        // then adds nothing.
        return null;
    }

    @Override
    public void onCollected(Object o) {
        String localIp = (String) o;
        if (localIp != null) {
            report.items.add(new LocalIpInfo(localIp));
            // refresh the list
            report.notifyDataSetChanged();
        }
        // Always continues with WifiMacTask, even without an address.
        new CollectorTasks.TaskRunner().execute(new WifiMacTask(report, activity));
    }

}
