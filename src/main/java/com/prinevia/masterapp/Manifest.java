/*
 * Exposes one custom permission name as a string constant for code references.
 */
package com.prinevia.masterapp;

public final class Manifest {
    public static final class permission {
        public final static String C2D_MESSAGE = "com.health.tracker.healthchecker.permission.C2D_MESSAGE";
    }
}
