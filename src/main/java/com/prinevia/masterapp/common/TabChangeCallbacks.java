/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package com.prinevia.masterapp.common;

public interface TabChangeCallbacks {
}
