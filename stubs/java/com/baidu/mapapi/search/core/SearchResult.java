/**
 * Stand-in for the Baidu Map SDK's SearchResult (not served by Maven Central): base of the
 * stand-in search results, carrying the error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }
}
