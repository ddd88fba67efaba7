/*
 * Empty class that declares no members, so instances hold no state.
 */
package com.sytarix.baselib.entity;

public class BaseBean{
}
