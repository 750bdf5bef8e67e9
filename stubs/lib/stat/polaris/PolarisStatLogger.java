/* Stand-in for the maker's Polaris stat SDK (lib.stat.polaris), not served by the registry: written from the app's calls. */
package lib.stat.polaris;

public interface PolarisStatLogger {
    void d(String tag, String msg, Object... args);

    void e(String tag, String msg, Object... args);

    void f(String tag, String msg, Object... args);

    void i(String tag, String msg, Object... args);

    void v(String tag, String msg, Object... args);

    String format(int level, String log);
}
