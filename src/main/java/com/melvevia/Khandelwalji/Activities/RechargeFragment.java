package com.melvevia.Khandelwalji.Activities;

import android.app.Fragment;

/**
 * Swapped into the host's frame by Home; this screen is not part of this project yet.
 */
public class RechargeFragment extends Fragment {
}
