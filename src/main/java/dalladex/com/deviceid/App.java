/*
 * Initializes the Audience Network ads SDK when the application process starts, before any
 * activity runs.
 */
package dalladex.com.deviceid;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class App extends Application  {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
