/*
 * Holds a single int identifier for the duration entry and no other members.
 */
package com.jalrivia.dz.activity;

public final class R$integer {
    public static final int duration = 2131427328;
}
