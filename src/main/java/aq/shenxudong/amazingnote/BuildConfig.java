package aq.shenxudong.amazingnote;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
