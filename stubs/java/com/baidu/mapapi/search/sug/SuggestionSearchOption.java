package com.baidu.mapapi.search.sug;

/**
 * Stands in for the Baidu search SDK's SuggestionSearchOption (no reachable registry serves that
 * SDK): the city and keyword of a suggestion request.
 */
public class SuggestionSearchOption {
    public String mCity;
    public String mKeyword;

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
