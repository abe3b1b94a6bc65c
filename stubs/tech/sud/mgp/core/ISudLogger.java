// Stand-in for the SUD game SDK: the logger the app gives it.
package tech.sud.mgp.core;

public interface ISudLogger {
    void setLogLevel(int level);

    void log(int level, String tag, String message);

    void log(int level, String tag, String message, Throwable throwable);
}
