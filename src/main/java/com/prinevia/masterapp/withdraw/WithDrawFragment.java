/*
 * Empty Fragment subclass; it declares no members and inherits all behaviour.
 */
package com.prinevia.masterapp.withdraw;

import android.support.v4.app.Fragment;

public class WithDrawFragment extends Fragment {
}
