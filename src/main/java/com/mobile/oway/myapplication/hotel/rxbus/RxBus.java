package com.mobile.oway.myapplication.hotel.rxbus;

import kotlin.jvm.internal.Intrinsics;

import pe.a_2;

import zd.d_2;

public final class RxBus {
    /**
     * Static, so every RxBus, including ones made through the public constructor, posts to and
     * reads from this one shared stream.
     */
    private static a_2<Object> sSubject = a_2.u();


    private static RxBus instance;

    public RxBus() {
    }

    public static RxBus instanceOf() {

        if (instance == null) {
            instance = new RxBus();
        }

        return instance;
    }

    public void sendData(Object obj) {
        sSubject.d(obj);
    }

    public boolean hasObservers() {
        return sSubject.v();
    }

    public d_2<Object> toObservable() {
        return sSubject;
    }

    // Stream of only those events that are of the given type
    public final d_2 listen(Class eventType) {
        Intrinsics.h(eventType, "eventType");
        d_2 observable = sSubject.n(eventType);
        Intrinsics.c(observable, "publisher.ofType(eventType)");
        return observable;
    }
}
