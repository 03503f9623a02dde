package d.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import a.a.e_2;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Thin stand-in for the short name d.a.a.h: a CallAdapter.Factory (d.c_2.a_2) that hands on to a
 * real retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (which is final, so it cannot be
 * extended). For a service method returning a.a.e_2<T> it asks the real factory for the adapter
 * of io.reactivex.Observable<T> and wraps the Observable it makes in an e_2; other return types go
 * to the real factory unchanged.
 */
public final class h extends d.c_2.a_2 {

    private final RxJava2CallAdapterFactory real;

    private h(RxJava2CallAdapterFactory real) {
        this.real = real;
    }

    /** RxJava2CallAdapterFactory.create() */
    public static h a() {
        return new h(RxJava2CallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations,
            Retrofit retrofit) {
        if (getRawType(returnType) != e_2.class) {
            return real.get(returnType, annotations, retrofit);
        }
        // The same type with Observable as its raw type; a raw e_2 stays raw, so the real factory
        // reports it as it reports a raw Observable.
        Type observableType = Observable.class;
        if (returnType instanceof ParameterizedType) {
            observableType = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return ((ParameterizedType) returnType).getActualTypeArguments();
                }

                @Override
                public Type getRawType() {
                    return Observable.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) real.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, e_2<?>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public e_2<?> adapt(Call<Object> call) {
                return new e_2<Object>((Observable<Object>) adapter.adapt(call));
            }
        };
    }
}
