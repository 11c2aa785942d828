package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of screens with a title bar. */
public class BaseTitleBarActivity extends AppCompatActivity {
}
