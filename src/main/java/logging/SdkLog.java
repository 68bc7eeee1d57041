/*
 * Global mutable flags for debug logging and automatic collection, with no logic of their own.
 */
package logging;

public class SdkLog {
    public static boolean debugEnabled;

    public static boolean autoCollect;
}
