/*
 * Holds one constant variable, onboarding_android, valued 2131886080.
 */
package com.soltarex.dooo0t;

public final class R$raw {
    public static final int onboarding_android = 2131886080;
}
