/*
 * Empty Fragment; HomeActivityTest pushes it through LoadFragment to test back handling.
 */
package com.prinevia.masterapp.share;

import android.support.v4.app.Fragment;

public class ShareFragment extends Fragment {
}
