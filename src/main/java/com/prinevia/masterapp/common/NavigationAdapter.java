/*
 * An empty class: it declares no fields or methods of its own.
 */
package com.prinevia.masterapp.common;

public class NavigationAdapter {
}
