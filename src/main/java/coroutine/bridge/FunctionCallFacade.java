/*
 * Gives callers one class for building continuation frames from a function, a function with a
 * receiver, or a bare completion, and for reading the suspension marker. Each method keeps no
 * state and returns the delegate's result unchanged.
 */
package coroutine.bridge;

import coroutine.functions.CoroutineFunction;
import coroutine.functions.CoroutineFunctionWithReceiver;

import coroutine.continuation.CoroutineContinuation;

/**
 * Static facade forwarding to {@link CoroutineFrames} and {@link CoroutineIntrinsics}.
 */
public final class FunctionCallFacade extends CoroutineIntrinsics {
    public static CoroutineContinuation createFrame(CoroutineFunction fn, CoroutineContinuation completion) {
        return CoroutineFrames.createFrame(fn, completion);
    }

    public static CoroutineContinuation createFrameWithReceiver(CoroutineFunctionWithReceiver fn,
                                                                Object receiver, CoroutineContinuation completion) {
        return CoroutineFrames.createFrameWithReceiver(fn, receiver, completion);
    }

    public static CoroutineContinuation createFrameUnit(CoroutineContinuation completion) {
        return CoroutineFrames.createFrameUnit(completion);
    }

    /**
     * This static method hides the inherited one of the same name while returning the same value.
     */
    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsics.getCoroutineSuspended();
    }
}
