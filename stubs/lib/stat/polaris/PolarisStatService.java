/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris), not served by the registry: written from the app's calls.
   Nothing is sent to the stat server: initialize answers with a generated device id, and each event is kept in a list
   (and written to the logger set with PolarisStatLogHelper). */
package lib.stat.polaris;

import android.app.Application;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PolarisStatService {
    private static final PolarisStatService instance = new PolarisStatService();
    private final List<Map.Entry<String, Map<String, ?>>> events = new CopyOnWriteArrayList<>();

    protected PolarisStatService() {
    }

    public static PolarisStatService getInstance() {
        return instance;
    }

    public void initialize(Application application, String appKey, String baseUrl, PolarisStatInitCallback callback,
                           PolarisStatUploadConfig config) {
        if (callback != null) callback.onSuccess(UUID.randomUUID().toString());
    }

    public void sendEvent(String key, Map<String, ?> params) {
        events.add(new AbstractMap.SimpleEntry<>(key, params == null ? null : new HashMap<>(params)));
        PolarisStatLogger logger = PolarisStatLogHelper.logger;
        if (logger != null) logger.d(getClass().getSimpleName(), "event %s %s", key, params);
    }
}
