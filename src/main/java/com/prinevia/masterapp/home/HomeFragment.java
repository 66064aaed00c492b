/*
 * Empty Fragment; HomeActivityTest expects it as the view pager's first page.
 */
package com.prinevia.masterapp.home;

import android.support.v4.app.Fragment;

public class HomeFragment extends Fragment {
}
