/*
 * Empty Fragment subclass; it declares no members and inherits all behaviour.
 */
package com.prinevia.masterapp.applications;

import android.support.v4.app.Fragment;

public class ApplicationsFragment extends Fragment {
}
