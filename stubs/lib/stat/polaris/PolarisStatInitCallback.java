/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris), not served by the registry: written from the app's calls. */
package lib.stat.polaris;

public interface PolarisStatInitCallback {
    void onSuccess(String uuid);
}
