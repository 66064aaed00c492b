/*
 * Empty Fragment subclass; it declares no members and inherits all behaviour.
 */
package com.prinevia.masterapp.contact;

import android.support.v4.app.Fragment;

public class ContactFragment extends Fragment {
}
