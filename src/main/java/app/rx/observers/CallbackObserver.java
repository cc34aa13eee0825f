package app.rx.observers;

import java.util.concurrent.atomic.AtomicReference;

import zd.f_2;

public final class CallbackObserver<T> extends AtomicReference<ce.b_2> implements f_2<T>, ce.b_2 {

   final ee.c_2<? super T> onNextConsumer;
   final ee.c_2<? super Throwable> onErrorConsumer;
   final ee.a_2 onCompleteAction;
   final ee.c_2<? super ce.b_2> onSubscribeConsumer;

   public CallbackObserver(ee.c_2<? super T> _onNext,
                           ee.c_2<? super Throwable> _onError,
                           ee.a_2 _onComplete, ee.c_2<? super ce.b_2> _onSubscribe
   ) {
      this.onNextConsumer            = _onNext;
      this.onErrorConsumer  = _onError;
      this.onCompleteAction = _onComplete;
      this.onSubscribeConsumer      = _onSubscribe;
   }

   @Override
   public void d(T t) {
      // If the consumer throws, upstream is disposed before the error goes through a, so a reports
      // it once.
      if (!isDisposed()) {
         try {
            onNextConsumer.accept(t);
         } catch (Throwable e) {
            de.b_2.b(e);
            get().dispose();
            a(e);
         }
      }
   }

   @Override
   public void a(Throwable e) {
      if (!isDisposed()) {
         // The observer is marked disposed before the consumer runs, so a re-entrant or later
         // error goes to ne.a_2.j.
         lazySet(fe.b_2.DISPOSED);
         try {
            onErrorConsumer.accept(e);
         } catch (Throwable ex) {
            de.b_2.b(ex);
            // Both the original error and the consumer's failure are passed on together.
            ne.a_2.j(new de.a_2(e, ex));
         }
      } else {
         ne.a_2.j(e);
      }
   }

   @Override
   public void c() {
      // Completion after disposal is dropped silently, unlike a late error.
      if (!isDisposed()) {
         lazySet(fe.b_2.DISPOSED);
         try {
            onCompleteAction.run();
         } catch (Throwable e) {
            de.b_2.b(e);
            ne.a_2.j(e);
         }
      }
   }

   @Override
   public void b(ce.b_2 d) {
      // Only the first upstream is accepted. The consumer receives this observer, so it can
      // dispose it.
      if (fe.b_2.setOnce(this, d)) {
         try {
            onSubscribeConsumer.accept(this);
         } catch (Throwable ex) {
            de.b_2.b(ex);
            d.dispose();

            a(ex);
         }
      }
   }

   @Override
   public void dispose() {
      fe.b_2.dispose(this);
   }

   public boolean isDisposed() {
      return get() == fe.b_2.DISPOSED;
   }
}
