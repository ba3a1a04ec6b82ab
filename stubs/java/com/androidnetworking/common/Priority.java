// Stands in for Fast Android Networking's request priority (Priority); the values the code sets.
package com.androidnetworking.common;

/**
 * The library's LOW value is absent here.
 */
public enum Priority {
    MEDIUM,
    HIGH,
    IMMEDIATE
}
