package com.elnero.joist1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
