package com.zalratix.mergeville;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
