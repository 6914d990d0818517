/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.jalrivia.dz.view;

public interface DialogListener { 
}
