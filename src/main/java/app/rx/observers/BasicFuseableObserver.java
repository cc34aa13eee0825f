/*
 * Base for an RxJava observer that sits between an upstream source and a downstream observer and
 * can take part in queue fusion. onSubscribe validates and stores the upstream, keeps it as a
 * queue when it supports fusion, then lets a subclass hook decide whether downstream gets
 * subscribed. The done flag lets at most one terminal event through; subclasses report their own
 * failures through fail. isEmpty, clear and dispose forward to upstream, and offer is refused.
 */
package app.rx.observers;

import io.reactivex.Observer;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, io.reactivex.internal.fuseable.QueueDisposable<R> {

   protected final Observer<? super R> downstream;
   protected io.reactivex.disposables.Disposable upstream;
   protected io.reactivex.internal.fuseable.QueueDisposable<T> queueDisposable;
   protected boolean done;
   protected int sourceMode;

   public BasicFuseableObserver(Observer<? super R> actual) {
      this.downstream = actual;
   }

   @Override
   public void onError(Throwable t) {
      // Only the first terminal call reaches downstream; later errors go to RxJavaPlugins.onError instead.
      if (done) {
         io.reactivex.plugins.RxJavaPlugins.onError(t);
      } else {
         done = true;
         downstream.onError(t);
      }
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
      if (io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
         this.upstream = d;
         // queueDisposable stays null unless the upstream is a QueueDisposable. isEmpty and clear depend
         // on it being set.
         if (d instanceof io.reactivex.internal.fuseable.QueueDisposable) {
            this.queueDisposable = (io.reactivex.internal.fuseable.QueueDisposable<T>) d;
         }
         // enforce beforeDownstream() executing before any onXXX() notification
         if (beforeDownstream()) {
            downstream.onSubscribe(this);
            afterDownstream();
         }
      }
   }

   /**
    * Returning false skips both downstream.onSubscribe and afterDownstream.
    */
   protected boolean beforeDownstream() {
      return true;
   }

   /**
    * Runs right after downstream.onSubscribe returns.
    */
   protected void afterDownstream() {
   }

   /**
    * A second completion, or a completion after an error, is dropped silently.
    */
   @Override
   public void onComplete() {
      if (done) {
         return;
      }
      done = true;
      downstream.onComplete();
   }

   protected final void fail(Throwable t) {
      // Fatal errors are rethrown; otherwise upstream is disposed before the error is signalled,
      // so it stops emitting.
      io.reactivex.exceptions.Exceptions.throwIfFatal(t);
      upstream.dispose();
      onError(t);
   }

   protected final int transitiveRequestFusion(int mode) {
      io.reactivex.internal.fuseable.QueueFuseable qd = queueDisposable;
      // requests carrying flag 4 are not passed upstream; 0 means no fusion
      if (qd != null && (mode & 4) == 0) {
         int m = qd.requestFusion(mode);
         // sourceMode changes only when fusion is granted: if upstream grants 1, sourceMode
         // becomes 1, and a refusal leaves the previous value in place.
         if (m != 0) {
            sourceMode = m;
         }
         return m;
      }
      return 0;
   }

   @Override
   public boolean isEmpty() {
      return queueDisposable.isEmpty();
   }

   @Override
   public final boolean offer(R r) {
      // Values are only pulled from this queue, never pushed into it.
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public void clear() {
      queueDisposable.clear();
   }

   @Override
   public void dispose() {
      upstream.dispose();
   }

}
