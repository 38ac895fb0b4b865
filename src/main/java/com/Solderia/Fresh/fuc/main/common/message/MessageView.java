/*
 * Callbacks MessagePresenter uses for delete and status-change replies.
 */
package com.Solderia.Fresh.fuc.main.common.message;

public interface MessageView {
    void showDelMessage(DelMessageModel model);
    void showChangeMessage(ChangeMessageModel model);
}
