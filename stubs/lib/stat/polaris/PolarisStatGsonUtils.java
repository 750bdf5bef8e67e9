/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris), not served by the registry: written from the app's calls. */
package lib.stat.polaris;

import com.google.gson.Gson;

public class PolarisStatGsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
