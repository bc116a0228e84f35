package com.rennerex.bdekii23977.viewbaidu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
