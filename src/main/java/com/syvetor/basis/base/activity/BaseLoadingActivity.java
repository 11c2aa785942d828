package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base of screens that load their content after they open. */
public class BaseLoadingActivity extends AppCompatActivity {
}
