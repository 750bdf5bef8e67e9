/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris), not served by the registry: written from the app's calls.
   Nothing is uploaded here, so the batching settings are not used. */
package lib.stat.polaris;

public class PolarisStatUploadConfig {
    public PolarisStatUploadConfig() {
    }

    public PolarisStatUploadConfig(long batchCount, long intervalMillis) {
    }
}
