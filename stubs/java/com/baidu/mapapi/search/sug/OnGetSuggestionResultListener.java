package com.baidu.mapapi.search.sug;

/**
 * Stands in for the Baidu search SDK's OnGetSuggestionResultListener (no reachable registry serves
 * that SDK).
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
