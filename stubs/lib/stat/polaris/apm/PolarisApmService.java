/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris.apm), not served by the registry: written from the app's
   calls. Same as PolarisStatService (events kept, not sent); no crash or ANR handler is installed. */
package lib.stat.polaris.apm;

import lib.stat.polaris.PolarisStatService;

public class PolarisApmService extends PolarisStatService {
    private static final PolarisApmService instance = new PolarisApmService();

    public static PolarisApmService getInstance() {
        return instance;
    }

    public void setAppUncaughtExceptionHandler(int mode) {
    }

    public void setAppAnrExceptionHandler(int mode) {
    }
}
