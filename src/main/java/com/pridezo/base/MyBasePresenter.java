/*
 * Contract with a subscribe call and a matching unSubscribe call for presenters to implement.
 */
package com.pridezo.base;

public interface MyBasePresenter {
    void subscribe();

    void unSubscribe();
}
