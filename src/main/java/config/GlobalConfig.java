package config;

/** App-wide flags set at start. */
public class GlobalConfig {
    /** Whether the user has already given the app a good rating (read from "userinfo" by the splash). */
    public static boolean isGiveHaoping;
}
