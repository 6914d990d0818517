/*
 * Empty class with no fields or methods.
 */
package com.jalrivia.dz.view;

public class Placeholder {
}
