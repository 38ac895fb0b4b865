/*
 * Entry point for injecting network dependencies into presenters; ComponentCreator builds the
 * default implementation with a default NetworkModule.
 */
package com.common.frame.common.network;

import com.common.frame.common.base.basePresenter.BasePresenter;

public interface NetworkComponent {
    void injectPresenter(BasePresenter presenter);

    final class ComponentCreator {
        public static NetworkComponent create() {
            return NetworkComponentImpl.create();
        }
    }
}
