/*
 * Describes the generic type ArrayList<clazz> at runtime, so a deserializer can be told the
 * element type of a list.
 */
package com.teltanor.ui.dialog.checkurl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * ArrayList&lt;clazz&gt; 的泛型类型，给 Gson 解析缓存的列表用。
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class clazz;

    public ParameterizedTypeImpl(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        // There is no enclosing type, since ArrayList is top-level.
        return null;
    }
}
