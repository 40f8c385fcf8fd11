package com.elmelin.honeymoon;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
