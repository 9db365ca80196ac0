/*
 * Implements a running fold over an upstream Flowable, starting from a seed that is created for
 * each subscriber. Each onNext emits the value held before the accumulator runs and stores the new
 * result, so the output trails the input by one step until onComplete releases the last result.
 * For seed 0, addition and inputs 1, 2, 3, the output is 0, 1, 3, 6.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public final BiFunction<R, ? super T, R> accumulator;
    public final Callable<R> seedSupplier;

    public FlowableScanSeed(Publisher<T> source,
            Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {

        R r;

        try {
            // A throwing supplier or a null seed errors the subscriber before the upstream is
            // subscribed.
            r = ObjectHelper.requireNonNull(seedSupplier.call(), "The seed supplied is null");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return;
        }

        source.subscribe(new ScanSeedSubscriber<>(s, accumulator, r));
    }

    public static final class ScanSeedSubscriber<T, R> extends SinglePostCompleteSubscriber<T, R> {


        private static final long serialVersionUID = -1776795561228106469L;

        final BiFunction<R, ? super T, R> accumulator;

        public ScanSeedSubscriber(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R value) {
            super(actual);
            this.accumulator = accumulator;
            this.value = value;
        }

        @Override
        public void onNext(T t) {
            // v goes downstream now, and the new result u waits in value for the next item or for
            // completion.
            R v = value;

            R u;
            try {
                u = ObjectHelper.requireNonNull(accumulator.apply(v, t), "The accumulator returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is cancelled before the error is signalled, so no more items arrive.
                s.cancel();
                onError(ex);
                return;
            }

            value = u;
            produced++;

            actual.onNext(v);
        }

        @Override
        public void onError(Throwable t) {
            // Clearing the held value means no final result follows an error.
            value = null;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            complete(value);
        }
    }
}
