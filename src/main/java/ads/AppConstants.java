/*
 * Static fields shared across the app: five constant strings for the ad placements and network
 * addresses, and fifty mutable fields, column0 through column49. There is one for each of the
 * AdDatabaseHelper.COLUMNS text columns of the adview table, matched by number.
 */
package ads;

/**
 * Ad settings and the app's addresses. The column fields hold the stored ad settings, which the
 * splash copies from the adview table. The addresses here are placeholders for the real ones.
 */
public class AppConstants {
    /**
     * AdBanner passes this as the placement of every banner it creates.
     */
    public static final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String nativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
    public static final String webUrl = "http://example.com/privacy-policy";
    public static final String apiBase = "http://example.com";
    public static final String apiPath = "/api/thumbs";

    /**
     * These fields are not final and start as null, so anything that reads one before it is
     * assigned gets null. Field columnN pairs with the adview column of the same name, which
     * SplashRequestSuccessListener fills from element N of the JSON array it receives, so the
     * array order must match these numbers.
     */
    public static String column0;
    public static String column1;
    public static String column2;
    public static String column3;
    public static String column4;
    public static String column5;
    public static String column6;
    public static String column7;
    public static String column8;
    public static String column9;
    public static String column10;
    public static String column11;
    public static String column12;
    public static String column13;
    public static String column14;
    public static String column15;
    public static String column16;
    public static String column17;
    public static String column18;
    public static String column19;
    public static String column20;
    public static String column21;
    public static String column22;
    public static String column23;
    public static String column24;
    public static String column25;
    public static String column26;
    public static String column27;
    public static String column28;
    public static String column29;
    public static String column30;
    public static String column31;
    public static String column32;
    public static String column33;
    public static String column34;
    public static String column35;
    public static String column36;
    public static String column37;
    public static String column38;
    public static String column39;
    public static String column40;
    public static String column41;
    public static String column42;
    public static String column43;
    public static String column44;
    public static String column45;
    public static String column46;
    public static String column47;
    public static String column48;
    public static String column49;
}
