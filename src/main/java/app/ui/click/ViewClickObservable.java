/*
 * Turns clicks on one view into an RxJava stream of Unit values. Subscribing installs a listener
 * that also acts as the subscription's disposable. Disposing it removes the view's click listener,
 * and clicks are forwarded only until then.
 */
package app.ui.click;

import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposables;

public final class ViewClickObservable extends Observable<Unit> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public final void subscribeActual(Observer<? super Unit> observer) {
        // Click events may only be observed from the main thread
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // The observer receives a disposable before the error, as the Rx protocol requires
            // onSubscribe to come first.
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        observer.onSubscribe(listener);
        // This replaces any click listener already set on the view, so only the latest subscriber
        // receives clicks.
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends io.reactivex.android.MainThreadDisposable implements View.OnClickListener {

        public final View view;
        public final Observer<? super Unit> observer;

        public ClickListener(View view, Observer<? super Unit> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View v) {
            // Clicks arriving after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        protected final void onDispose() {
            // Clearing the listener detaches the view from the observer once the subscription
            // ends.
            view.setOnClickListener(null);
        }
    }
}
