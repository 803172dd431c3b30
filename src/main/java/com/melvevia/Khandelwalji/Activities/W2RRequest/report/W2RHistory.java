package com.melvevia.Khandelwalji.Activities.W2RRequest.report;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home; this screen is not part of this project yet.
 */
public class W2RHistory extends AppCompatActivity {
}
