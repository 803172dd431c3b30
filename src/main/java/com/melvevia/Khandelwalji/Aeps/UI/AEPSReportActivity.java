package com.melvevia.Khandelwalji.Aeps.UI;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home; this screen is not part of this project yet.
 */
public class AEPSReportActivity extends AppCompatActivity {
}
