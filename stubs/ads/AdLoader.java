// Stand-in for the ad networks, which are not rebuilt: each loader puts a placeholder banner naming
// the network and banner ID into the ad slot, and contacts nothing.
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdLoader {

    private static void placeholder(Activity activity, RelativeLayout slot, String network, String bannerId) {
        TextView banner = new TextView(activity);
        banner.setText(network + " banner " + bannerId);
        slot.addView(banner);
    }

    public static void loadGoogle(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "Google Ads", bannerId);
    }

    public static void loadAppLovinDirect(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "AppLovin", bannerId);
    }

    public static void loadFacebook(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "Facebook", bannerId);
    }

    public static void loadAdmob(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId,
                                 String e1, String e2, String e3, String e4, String e5) {
        placeholder(activity, slot, "AdMob", bannerId);
    }

    public static void loadIron(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "ironSource", bannerId);
    }

    public static void loadAppLovinMax(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "AppLovin MAX", bannerId);
    }

    public static void loadStartApp(Activity activity, RelativeLayout slot, String appId, String interId) {
        placeholder(activity, slot, "StartApp", appId);
    }

    public static void loadAlienV(Activity activity, RelativeLayout slot, String appId, String bannerId, String interId) {
        placeholder(activity, slot, "Alien", bannerId);
    }
}
