/*
 * Holds two consecutive int identifiers, beep and then realm_properties.
 */
package com.jalrivia.dz.activity;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int realm_properties = 2131034113;
}
