/*
 * Declares no members; RxListView.setViewListener takes it as its argument.
 */
package com.teltanor.ui.widget.list.newlist;

public class ListLayoutManager {

}
