package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stands in for the Baidu search SDK's SuggestionSearch (no reachable registry serves that SDK, and
 * its service is an outside host): each request is answered on the main thread with no
 * suggestions and a network error, so the app shows its own error path.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final OnGetSuggestionResultListener target = listener;
        if (target == null || option == null || option.mKeyword == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult(null);
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        result.status = 2;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetSuggestionResult(result));
        return true;
    }
}
