/**
 * Stand-in for OkGo's HttpException (not served by Maven Central): an HTTP error status.
 */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
}
