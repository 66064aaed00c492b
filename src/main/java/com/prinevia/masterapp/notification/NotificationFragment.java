/*
 * Empty Fragment; HomeActivityTest expects it pushed when the intent's my_key is true.
 */
package com.prinevia.masterapp.notification;

import android.support.v4.app.Fragment;

public class NotificationFragment extends Fragment {
}
