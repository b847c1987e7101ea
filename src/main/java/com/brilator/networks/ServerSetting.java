package com.brilator.networks;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points every server address the code names (base URLs, oss, the tracking
 * and NAIP hosts, the fixed IPs, ws:// and wss:// feeds, the auth probe host) at one machine: the
 * system property {@value #PROPERTY}, for example {@code http://127.0.0.1:8765}.
 * <p>
 * Set, each address keeps its path and query and takes the setting's scheme, host and port;
 * ws:// and wss:// addresses go to ws:// on the same host, one port above. Unset, every address
 * stays as the code gives it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "efb.server";

    private ServerSetting() {
    }

    /**
     * The setting's value without a trailing "/", or null when it is not set.
     */
    public static String server() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The address to call for an address the code names.
     */
    public static String resolve(String url) {
        String server = server();
        if (server == null || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        String scheme = url.substring(0, schemeEnd).toLowerCase();
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String rest = pathStart < 0 ? "/" : url.substring(pathStart);
        if (scheme.equals("ws") || scheme.equals("wss")) {
            HttpUrl http = HttpUrl.get(server);
            return "ws://" + http.host() + ":" + (http.port() + 1) + rest;
        }
        return server + rest;
    }

    /**
     * Sends each request of a client to {@link #resolve}'s address, for the full URLs that a
     * service method or its caller gives (@Url, absolute @POST paths).
     */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                String url = request.url().toString();
                String resolved = resolve(url);
                if (resolved.equals(url)) {
                    return chain.proceed(request);
                }
                return chain.proceed(request.newBuilder().url(resolved).build());
            }
        };
    }
}
