/*
 * A serializable bean holding one Boolean flag through getCollection and setCollection; the flag
 * is null until it is set.
 */
package com.valmelin.land.tenant.bean.base;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    /**
     * isCollection
     * 收藏状态
     */
    private Boolean isCollection;

    public Boolean getCollection() {
        return isCollection;
    }

    public void setCollection(Boolean collection) {
        isCollection = collection;
    }
}
