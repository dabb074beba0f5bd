package config;

/** The app's settings, read by the detail screen when it opens. */
public class AppConfig {
    public static String appTitle = "Bikini Bottom";
    public static String webViewUrl = "about:blank";
    public static String zipDownloadUrl = "";
    public static String mcpackDownloadUrl = "";

    /** The user's balance: download and install need 150. */
    public static int coins = 0;

    public static String adNetwork = "ADMOB";
    public static String primaryAdsEnabled = "1";
    public static String adAppId = "";
    public static String adBannerId = "";
    public static String adInterstitialId = "";
    public static String fallbackBannerId = "";
    public static String fallbackInterstitialId = "";
    public static String adExtra1 = "";
    public static String adExtra2 = "";
    public static String adExtra3 = "";
    public static String adExtra4 = "";
    public static String adExtra5 = "";
}
