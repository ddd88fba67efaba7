/**
 * Stand-in for OkGo's Response (not served by Maven Central): what a request ended with; here
 * only the exception it failed with.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private Throwable throwable;

    public Throwable getException() {
        return throwable;
    }
}
