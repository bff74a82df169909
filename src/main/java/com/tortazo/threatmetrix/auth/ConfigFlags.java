/*
 * Holds four mutable public static flags with no logic; the private constructor prevents
 * instances.
 */
package com.tortazo.threatmetrix.auth;

public class ConfigFlags {
    private ConfigFlags() {
    }

    public static int flagA = 0;
    public static boolean flagB = false;
    public static boolean flagC = false;
    public static boolean flagD = false;
}
