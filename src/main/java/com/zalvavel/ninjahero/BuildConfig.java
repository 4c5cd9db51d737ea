package com.zalvavel.ninjahero;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
