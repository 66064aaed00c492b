/*
 * Empty Fragment subclass; it declares no members and inherits all behaviour.
 */
package com.prinevia.masterapp.my_team;

import android.support.v4.app.Fragment;

public class MyTeamFragment extends Fragment {
}
