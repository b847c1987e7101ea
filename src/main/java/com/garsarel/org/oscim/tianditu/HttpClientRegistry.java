/*
 * Keeps one OkHttp client per TianDiTuLayerType and tracks which types are active.
 * getEngineFactory marks a type active, builds its client with a disk cache on first use, and
 * returns a factory whose engines all use that client. After resetActiveTypes clears the set and
 * new sources register their types again, cancelInactiveRequests stops calls on the clients of
 * types that were left out. Clients are never removed from the map, so a type reuses its client
 * and cache later.
 */
package com.garsarel.org.oscim.tianditu;

import android.content.Context;

import com.garsarel.utils.LogUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;

import org.oscim.tiling.source.HttpEngine;
import org.oscim.tiling.source.OkHttpEngine;
import org.oscim.tiling.source.UrlTileSource;

/**
 * describe:这里的目的是避免多次new client，其次是防止请求堆积
 **/
class HttpClientRegistry {

    /**
     * 这里将client缓存下来，防止频繁new OkHttpClient
     */
    private static final Map<TianDiTuLayerType, OkHttpClient> clients = new ConcurrentHashMap<>();

    /**
     * 当前激活的图层类型
     */
    private static final Set<TianDiTuLayerType> activeTypes = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 取消未激活的图层
     */
    static void cancelInactiveRequests() {
        // Iterates over the clients rather than activeTypes, because only types with a built
        // client can have requests to cancel.
        for (TianDiTuLayerType type : clients.keySet()) {
            if (!activeTypes.contains(type)) {
                cancelRequests(type);
            }
        }
    }

    /**
     * 取消请求
     *
     * @param type 天地图类型
     */
    static void cancelRequests(TianDiTuLayerType type) {
        try {
            OkHttpClient client = clients.get(type);
            if (client != null) {
                // Cancels queued and running calls, then closes idle pooled connections; the
                // client itself stays in the map and remains usable.
                client.dispatcher().cancelAll();
                client.connectionPool().evictAll();
            }
        } catch (Exception e) {
            LogUtil.e("TianDiTuBitmapTileLayer", "cancelInactiveRequests error: " + e.getMessage());
        }
    }

    /**
     * 关闭指定图层的请求
     *
     * @param type 天地图类型
     */
    static void closeLayerRequests(TianDiTuLayerType type) {
        cancelRequests(type);
    }

    /**
     * 获取engine工厂类
     *
     * @param context       参数context
     * @param layerType     参数layerType
     * @return engine工厂类
     */
    static OkHttpEngine.OkHttpFactory getEngineFactory(Context context, TianDiTuLayerType layerType) {
        activeTypes.add(layerType);
        OkHttpClient client = clients.get(layerType);
        if (client == null) {
            // The double-checked lookup under the class lock keeps two threads from building two
            // clients, and two caches on one directory, for the same type.
            synchronized (HttpClientRegistry.class) {
                client = clients.get(layerType);
                // On first use, the cache goes into the external cache dir under tiles/<type
                // name>, for example tiles/TIANDITU_IMAGE_MERCATOR, capped at 5 × 1024³ =
                // 5,368,709,120 bytes.
                if (client == null) {
                    // 图片缓存路径
                    File pathFile = new File(context.getExternalCacheDir(), "tiles/" + layerType.name());
                    // 创建图片缓存管理
                    Cache cache = new Cache(pathFile, 5L * 1024L * 1024L * 1024L);
                    client = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool())
                            .build();
                    clients.put(layerType, client);
                }
            }
        }
        return new ClientEngineFactory(client);
    }

    /**
     * 清空激活的图层类型
     */
    static void resetActiveTypes() {
        activeTypes.clear();
    }



    /**
     * create ignores the builder passed to super and always returns an engine over the shared
     * client, so all engines of one type share its dispatcher, pool and cache.
     */
    private static class ClientEngineFactory extends OkHttpEngine.OkHttpFactory {
        private final OkHttpClient client;

        public ClientEngineFactory(OkHttpClient client) {
            super(new OkHttpClient.Builder());
            this.client = client;
        }

        @Override
        public HttpEngine create(UrlTileSource tileSource) {
            return new OkHttpEngine(client, tileSource);
        }
    }
}
