package com.melvevia.Khandelwalji.CommissionSlab.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home; this screen is not part of this project yet.
 */
public class CommissionScreen extends AppCompatActivity {
}
