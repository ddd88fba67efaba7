/*
 * Declares the list-data operations an adapter helper implements: whole-list set or replace, head,
 * tail or indexed insertion, edits and removal by object or index, lookup, and per-position
 * enabled state.
 */
package com.teltanor.ui.adapter.listview.helper;

import java.util.List;

interface DataHelper<T> {

    void setListAll(List<T> listAll);

    void addItemsToHead(List<T> list);

    void addItemToHead(T obj);

    void addItemsToLast(List<T> list);

    void addItemToLast(T obj);

    void alterObj(T oldObj, T obj);

    void alterObj(int index, T obj);

    void removeToIndex(int index);

    void addAll(int index, List<T> list);

    void add(int index, T obj);

    T getData(int index);

    void remove(T obj);

    boolean contains(T obj);

    void clear();

    void replaceAll(List<T> list);

    boolean isEnabled(int position);
}
