/*
 * Holds one constant variable, DialogPermission, valued 2132017448.
 */
package com.soltarex.dooo0t;

public final class R$style {
    public static final int DialogPermission = 2132017448;
}
