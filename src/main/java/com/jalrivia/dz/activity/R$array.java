/*
 * Two named array identifiers, and stake_long_oper has the lower value even though it is listed
 * second.
 */
package com.jalrivia.dz.activity;

public final class R$array {
    public static final int array_preference = 2131296257;
    public static final int stake_long_oper = 2131296256;
}
