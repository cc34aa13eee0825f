/*
 * Provides a process-wide event bus over one static PublishSubject. sendData pushes an object to
 * whoever is subscribed at that moment; toObservable exposes the raw stream and listen narrows it
 * to one class. A PublishSubject keeps no history, so a subscriber added after a send never
 * receives that earlier event.
 */
package com.mobile.oway.myapplication.hotel.rxbus;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public final class RxBus {
    /**
     * Static, so every RxBus object, including ones built through the public constructor, shares
     * this one stream.
     */
    private static PublishSubject<Object> sSubject = PublishSubject.create();


    private static RxBus instance;

    public RxBus() {
    }

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static RxBus instanceOf() {

        if (instance == null) {
            instance = new RxBus();
        }

        return instance;
    }

    public void sendData(Object obj) {
        sSubject.onNext(obj);
    }

    /**
     * Lets a sender see whether anyone is subscribed, since events sent with no subscriber are
     * dropped.
     */
    public boolean hasObservers() {
        return sSubject.hasObservers();
    }

    public Observable<Object> toObservable() {
        return sSubject;
    }

    // Stream of only those events that are of the given type
    public final Observable listen(Class eventType) {
        // Throws NullPointerException if eventType is null, before any stream is built.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // ofType drops every event that is not an instance of eventType and casts the rest, so
        // listening to Events.Message.class yields only Message objects.
        Observable observable = sSubject.ofType(eventType);
        Intrinsics.checkNotNullExpressionValue(observable, "publisher.ofType(eventType)");
        return observable;
    }
}
