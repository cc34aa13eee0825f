/*
 * Observer built from four callbacks that keeps its upstream Disposable in itself as an
 * AtomicReference, so it can be handed out as the subscription. onSubscribe stores the upstream
 * once and passes this object to the subscribe callback, and onNext forwards values until the
 * observer is disposed. onError and onComplete mark the reference DISPOSED first, so later signals
 * are dropped, or routed to RxJavaPlugins if they are errors. An exception from the subscribe or
 * next callback disposes upstream and becomes an onError.
 */
package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;

public final class CallbackObserver<T> extends AtomicReference<io.reactivex.disposables.Disposable> implements Observer<T>, io.reactivex.disposables.Disposable {

   final io.reactivex.functions.Consumer<? super T> onNextConsumer;
   final io.reactivex.functions.Consumer<? super Throwable> onErrorConsumer;
   final io.reactivex.functions.Action onCompleteAction;
   final io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribeConsumer;

   public CallbackObserver(io.reactivex.functions.Consumer<? super T> _onNext,
                           io.reactivex.functions.Consumer<? super Throwable> _onError,
                           io.reactivex.functions.Action _onComplete, io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> _onSubscribe
   ) {
      this.onNextConsumer            = _onNext;
      this.onErrorConsumer  = _onError;
      this.onCompleteAction = _onComplete;
      this.onSubscribeConsumer      = _onSubscribe;
   }

   @Override
   public void onNext(T t) {
      // If the consumer throws, upstream is disposed before the error goes through onError, so onError reports
      // it once.
      if (!isDisposed()) {
         try {
            onNextConsumer.accept(t);
         } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            get().dispose();
            onError(e);
         }
      }
   }

   @Override
   public void onError(Throwable e) {
      if (!isDisposed()) {
         // The observer is marked disposed before the consumer runs, so a re-entrant or later
         // error goes to RxJavaPlugins.onError.
         lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
         try {
            onErrorConsumer.accept(e);
         } catch (Throwable ex) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
            // The original error and the callback's own failure are reported together.
            io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(e, ex));
         }
      } else {
         io.reactivex.plugins.RxJavaPlugins.onError(e);
      }
   }

   @Override
   public void onComplete() {
      if (!isDisposed()) {
         // isDisposed already reads true inside the action, so a second completion is ignored.
         lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
         try {
            onCompleteAction.run();
         } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
         }
      }
   }

   @Override
   public void onSubscribe(io.reactivex.disposables.Disposable d) {
      // setOnce returns false when a Disposable is already stored, so the subscribe callback runs
      // at most once.
      if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d)) {
         try {
            onSubscribeConsumer.accept(this);
         } catch (Throwable ex) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
            // Upstream is disposed directly, and onError then marks this observer DISPOSED.
            d.dispose();

            onError(ex);
         }
      }
   }

   @Override
   public void dispose() {
      // Swaps in DISPOSED and disposes the upstream held before it.
      io.reactivex.internal.disposables.DisposableHelper.dispose(this);
   }

   public boolean isDisposed() {
      // Before onSubscribe the reference is null, so this reads false until a terminal event or
      // dispose.
      return get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
   }
}
