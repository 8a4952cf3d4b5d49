package com.drametia.DiceExpert;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
