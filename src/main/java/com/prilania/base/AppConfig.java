package com.prilania.base;

/**
 * App-wide switches.
 */
public class AppConfig {
    /** When true, greenDAO logs its SQL and bound values. */
    public static final boolean DEBUG = false;
}
