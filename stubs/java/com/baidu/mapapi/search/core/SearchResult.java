package com.baidu.mapapi.search.core;

/**
 * Stands in for the Baidu search SDK's SearchResult (no reachable registry serves that SDK): the
 * error and status of a search answer.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;
    public int status;

    public enum ERRORNO {
        NO_ERROR,
        NETWORK_ERROR
    }
}
