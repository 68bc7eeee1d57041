package crash;

public class CrashState {
    public static int code;
}
