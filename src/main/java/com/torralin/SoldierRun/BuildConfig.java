package com.torralin.SoldierRun;

// Application constants.



public final class BuildConfig {
    public final static boolean DEBUG = true;
}
