package com.belsarel.Gunmaster;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
