package com.lannora.gameanalyticsAne;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
