/*
 * Holds mutable static defaults for UI size and density and a shared path name.
 */
package cn.talvilio.recorder.utils;

public class AppConfig {

    //UI界面宽度
    public static int UI_WIDTH = 720;
    public static int UI_HEIGHT = 1280;
    //屏幕密度
    public static int UI_DENSITY = 4;

    public static String SHARED_PATH = "app_share";
}
