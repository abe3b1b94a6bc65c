package com.quararen.renovace2.network;

import com.quararen.renovace2.thread.RenovaceThread;
import com.quararen.renovace2.thread.ThreadType;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps the RxJava2 call adapter and applies to Observable calls the subscribe/observe threads
 * declared through {@link RenovaceThread}.
 */
class RxThreadCallAdapterFactory extends CallAdapter.Factory {
    private RxJava2CallAdapterFactory rxAdapterFactory = RxJava2CallAdapterFactory.create();

    final class ThreadCallAdapter<R> implements CallAdapter<R, Observable<?>> {
        CallAdapter<R, Observable<?>> delegate;
        /**
         * Without a RenovaceThread annotation the call subscribes on IO and adds no observeOn.
         */
        private ThreadType subscribeScheduler = ThreadType.IO;
        private ThreadType observeScheduler = null;


        ThreadCallAdapter(CallAdapter<R, Observable<?>> callAdapter, Annotation[] annotations) {
            delegate = callAdapter;
            // Only the first RenovaceThread annotation found is used.
            for (Annotation annotation : annotations) {
                if (annotation instanceof RenovaceThread) {
                    RenovaceThread renovaceThread = (RenovaceThread) annotation;
                    subscribeScheduler = renovaceThread.subscribeThread();
                    observeScheduler = renovaceThread.observeThread();
                    break;
                }
            }
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            Observable<?> observable = delegate.adapt(call);
            if (subscribeScheduler != null) {
                observable = observable.subscribeOn(subscribeScheduler.getScheduler());
            }
            // observeOn is skipped when it equals the subscribe thread, avoiding a second switch
            // to the same thread type.
            if (observeScheduler != null && observeScheduler != subscribeScheduler) {
                observable = observable.observeOn(observeScheduler.getScheduler());
            }

            return observable;
        }
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Raw types because the delegate's generic types are only known at runtime. Null means
        // RxJava2 cannot adapt this return type, and Retrofit then tries the next factory. Only
        // Observable calls get the threads; Single, Flowable, Maybe and Completable keep the
        // RxJava2 adapter itself.
        CallAdapter callAdapter  = rxAdapterFactory.get(type, annotations, retrofit);
        if (callAdapter != null) {
            return getRawType(type) == Observable.class ? new ThreadCallAdapter(callAdapter, annotations) : callAdapter;
        }
        return null;
    }
}
