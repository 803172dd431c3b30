package com.melvevia.Khandelwalji.Activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home; this screen is not part of this project yet.
 */
public class PaymentRequestNew extends AppCompatActivity {
}
