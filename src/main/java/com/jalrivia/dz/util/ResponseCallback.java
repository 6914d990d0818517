/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.jalrivia.dz.util;

public interface ResponseCallback {
}
