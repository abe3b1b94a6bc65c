/*
 * Reads the generic type arguments of a class's direct superclass and builds parameterized types
 * with Gson's type helper, for callers that need a runtime Type.
 */
package com.quararen.renovace2.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeUtil {

    /**
     * Returns only the first collected type. For Foo extends Base<List<String>>, that is
     * List<String>, while the full list is [List<String>, String].
     */
    public static <R> Type getSuperclassTypeArgument(Class<R> subclass) {
        List<Type> superClassGenerics = getSuperclassTypeArguments(subclass);
        if (superClassGenerics == null || superClassGenerics.isEmpty()) {
            return null;
        }
        return superClassGenerics.get(0);
    }

    /**
     * Collects the superclass type arguments, each followed by its own
     * type arguments when it is itself parameterized.
     */
    public static <T> List<Type> getSuperclassTypeArguments(Class<T> subclass) {
        Type genericSuperclass = subclass.getGenericSuperclass();
        // A raw or non-generic superclass yields null rather than an empty list, and only one
        // level of nesting is expanded.
        if (genericSuperclass instanceof ParameterizedType) {
            List<Type> types = new ArrayList<>();
            for (Type arg : ((ParameterizedType) genericSuperclass).getActualTypeArguments()) {
                types.add(arg);
                if (arg instanceof ParameterizedType) {
                    for (Type pArg: ((ParameterizedType) arg).getActualTypeArguments()) {
                        types.add(pArg);
                    }
                }
            }
            return types;
        }

        return null;
    }

    public static Type newParameterizedType(Type rowType, Type parameter) {
        return $Gson$Types.newParameterizedTypeWithOwner(null, rowType, parameter);
    }

}
