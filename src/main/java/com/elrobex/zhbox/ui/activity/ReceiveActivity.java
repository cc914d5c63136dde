package com.elrobex.zhbox.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shell: its screen comes with its own issue.
 */
public class ReceiveActivity extends AppCompatActivity {
}
