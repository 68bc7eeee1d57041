package constants;

public class SdkConstants {
    public static final String TAG = "SDKBase";
}
