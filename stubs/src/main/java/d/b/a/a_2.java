package d.b.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Thin stand-in for the short name d.b.a.a_2: a Converter.Factory (d.e.a_2) that hands on every
 * converter request to a real retrofit2.converter.gson.GsonConverterFactory (which is final, so it
 * cannot be extended).
 */
public final class a_2 extends d.e.a_2 {

    private final GsonConverterFactory real;

    private a_2(GsonConverterFactory real) {
        this.real = real;
    }

    /** GsonConverterFactory.create() */
    public static a_2 a() {
        return new a_2(GsonConverterFactory.create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return real.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
