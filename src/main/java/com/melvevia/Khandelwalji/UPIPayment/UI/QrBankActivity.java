package com.melvevia.Khandelwalji.UPIPayment.UI;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from Home; this screen is not part of this project yet.
 */
public class QrBankActivity extends AppCompatActivity {
}
