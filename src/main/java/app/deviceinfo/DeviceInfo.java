package app.deviceinfo;

/**
 * Device info item to hold various descriptive parameters relating to
 * displaying information about this device.
 */
public class DeviceInfo {
    public String title;
    public String value;
    public String description;
    /**
     * Null means the adapter shows no warning for this item.
     */
    public String note = null;
    /**
     * True unless the four-argument constructor says otherwise; false swaps copy and share for the
     * permission button.
     */
    public boolean showActions = true;

    public DeviceInfo() {
    }

    public DeviceInfo(String title, String value, String description) {

        this.description = description;
        this.title = title;
        this.value = value;
    }

    public DeviceInfo(String title, String value, String description, boolean showActions) {

        this.description = description;
        this.title = title;
        this.value = value;
        this.showActions = showActions;
    }
}
