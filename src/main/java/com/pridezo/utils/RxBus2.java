/*
 * Holds one app-wide serialized PublishSubject. post pushes any object into it, and toObservable
 * filters the stream by class, so a subscriber sees only events posted after it subscribes.
 */
package com.pridezo.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An Rx event bus: post an object, and every subscriber of its type receives it.
 */
public class RxBus2 {

    private static volatile RxBus2 instance;
    /**
     * toSerialized lets post be called from several threads.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus2 getInstance() {
        if (instance == null) {
            synchronized (RxBus2.class) {
                if (instance == null) {
                    instance = new RxBus2();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
