/*
 * Holds a single int identifier for the menu entry named main and no other members.
 */
package com.jalrivia.dz.activity;

public final class R$menu {
    public static final int main = 2131558400;
}
