/*
 * Empty Fragment; HomeActivityTest expects it in R.id.frame after launch.
 */
package com.prinevia.masterapp.help;

import android.support.v4.app.Fragment;

public class HelpFragment extends Fragment {
}
