/*
 * Empty interface implemented by MessageDetailActivity; it declares no methods.
 */
package com.Solderia.Fresh.fuc.main.common.message.detail;

public interface MessageDetailView {

}
