/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package com.Solderia.Fresh.common.weight.cartlayout.listener;

public interface OnItemChangeListener {



}
