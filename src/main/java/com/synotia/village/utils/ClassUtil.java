/*
 * Finds the view model class named as a type argument of an object's direct generic superclass,
 * for example MainViewModel from a class extending Base<MainViewModel, Binding>.
 */
package com.synotia.village.utils;

import androidx.lifecycle.AndroidViewModel;

import com.synotia.village.viewmodel.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    public static <T> Class<T> getViewModel(Object object) {

        Class<T> tClass = getGenericClass(object.getClass(),AndroidViewModel.class);
        // AndroidViewModel itself and NoViewModel count as no view model, so both give null.
        if (tClass != null && tClass != AndroidViewModel.class && tClass != NoViewModel.class) {
            return tClass;
        }

        return null;
    }

    private static <T> Class<T> getGenericClass(Class<?> target, Class<?> superClazz) {

        // Only the immediate superclass is inspected, and a raw or non-generic parent returns
        // null.
        Type genSuperType = target.getGenericSuperclass();
        if (genSuperType == null) {
            return null;
        }
        if (!(genSuperType instanceof ParameterizedType)) {
            return null;
        }

        Type[] parameter = ((ParameterizedType) genSuperType).getActualTypeArguments();
        for (Type type : parameter) {
            Class<T> typeClass = (Class<T>) type;
            if (superClazz.isAssignableFrom(typeClass)) {
                return typeClass;
            }
        }

        return null;
    }

}
