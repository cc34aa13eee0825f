package app.rx.observers;

import zd.f_2;

public abstract class BasicFuseableObserver<T, R> implements f_2<T>, he.a_2<R> {

   protected final f_2<? super R> downstream;
   protected ce.b_2 upstream;
   protected he.a_2<T> queueDisposable;
   protected boolean done;
   protected int sourceMode;

   public BasicFuseableObserver(f_2<? super R> actual) {
      this.downstream = actual;
   }

   @Override
   public void a(Throwable t) {
      // Only the first terminal call reaches downstream; later errors go to ne.a_2.j instead.
      if (done) {
         ne.a_2.j(t);
      } else {
         done = true;
         downstream.a(t);
      }
   }

   @Override
   public final void b(ce.b_2 d) {
      if (fe.b_2.validate(upstream, d)) {
         this.upstream = d;
         // queueDisposable stays null unless the upstream is an he.a_2. isEmpty and clear depend
         // on it being set.
         if (d instanceof he.a_2) {
            this.queueDisposable = (he.a_2<T>) d;
         }
         // enforce beforeDownstream() executing before any onXXX() notification
         if (beforeDownstream()) {
            downstream.b(this);
            afterDownstream();
         }
      }
   }

   protected boolean beforeDownstream() {
      return true;
   }

   protected void afterDownstream() {
   }

   @Override
   public void c() {
      if (done) {
         return;
      }
      done = true;
      downstream.c();
   }

   /**
    * Upstream is disposed before the error is reported, so it produces nothing further.
    */
   protected final void fail(Throwable t) {
      de.b_2.b(t);
      upstream.dispose();
      a(t);
   }

   protected final int transitiveRequestFusion(int mode) {
      he.b_2 qd = queueDisposable;
      // requests carrying flag 4 are not passed upstream; 0 means no fusion
      if (qd != null && (mode & 4) == 0) {
         int m = qd.requestFusion(mode);
         // A refused request (0) leaves the previous sourceMode in place.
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
      // Always throws, so values never enter through this observer.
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
