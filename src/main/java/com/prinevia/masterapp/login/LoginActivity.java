package com.prinevia.masterapp.login;

import com.prinevia.masterapp.app.BaseActivity;

/**
 * The screen that logout opens.
 */
public class LoginActivity extends BaseActivity {
}
