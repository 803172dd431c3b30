package com.melvevia.Khandelwalji.miniATM;

/**
 * The SDK details onboarding returns. Home keeps them; nothing in this project reads their
 * fields yet.
 */
public class SdkDetail {
}
