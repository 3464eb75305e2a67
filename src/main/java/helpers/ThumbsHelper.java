package helpers;

import android.net.Uri;

/**
 * Builds the address of the media list that the connecting screen asks for.
 */
public class ThumbsHelper {
    public static final String LIST = "glitter";

    public static String buildUrl(String endpoint) {
        return Uri.parse(endpoint).buildUpon().appendQueryParameter("list", LIST).build().toString();
    }
}
