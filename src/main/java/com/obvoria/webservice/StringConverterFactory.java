package com.obvoria.webservice;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands a reply body over as plain text to the ApiService methods that return Call&lt;String&gt;,
 * whatever JSON it holds; other types are left to the Gson converter added after it.
 */
public final class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only a declared String return type matches here; String subtypes and generic types are
        // not matched.
        if (type == String.class) {
            // The whole body is read into memory as one string.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        // Null lets Retrofit ask the next factory, so this one must be added before the Gson
        // converter.
        return null;
    }
}
