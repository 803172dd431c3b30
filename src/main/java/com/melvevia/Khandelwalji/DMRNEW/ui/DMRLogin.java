package com.melvevia.Khandelwalji.DMRNEW.ui;

import android.app.Fragment;

/**
 * Swapped into the host's frame by Home; this screen is not part of this project yet.
 */
public class DMRLogin extends Fragment {
}
