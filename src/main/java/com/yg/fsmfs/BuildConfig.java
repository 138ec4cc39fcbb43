package com.yg.fsmfs;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
