package com.telroRix.montecarlo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
