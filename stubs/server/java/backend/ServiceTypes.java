package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stubs/server): reads the app's Retrofit interfaces, when they
 * are on the class path, to learn what each endpoint's reply holds (an envelope or not; a text, a
 * list, a page or one object), so that one generic mechanism answers in the shape each caller
 * parses. Without them every reply is an envelope around what the store or data folder holds.
 */
final class ServiceTypes {

    /** What a reply's data is. */
    enum Kind { RAW, STRING, NUMBER, BOOLEAN, LIST, PAGE, OBJECT, ANY }

    static final class Endpoint {
        final String method;
        final String path;
        final boolean envelope;
        final Kind kind;
        /** The reply's data type as the app's service declares it. */
        final Type data;

        Endpoint(String method, String path, boolean envelope, Kind kind, Type data) {
            this.method = method;
            this.path = path;
            this.envelope = envelope;
            this.kind = kind;
            this.data = data;
        }
    }

    /** The app's Retrofit interfaces (network layer and the library modules). */
    static final String[] SERVICES = {
            "com.brilator.networks.HttpService",
            "com.brilator.networks.HttpServiceAdsb",
            "com.brilator.module.di.network.RetrofitApi",
            "com.brilator.module.ui.flight.lineupboard.LineupBoardApi",
            "com.brilator.module.ui.flightplan.BrateRixApi",
            "com.example.commonmodul.retrofit.HttpServiceCommon",
            "com.example.comm.commonmodul.retrofit.HttpServiceCommon",
            "com.example.documentmanagerlib.commen.net.HttpServiceDocumentManager",
            "com.example.myeventlibrary.myevent.net.HttpServiceMyEventManager",
            "com.example.myeventlibrary.myevent.net.MainHttpServiceManager",
            "com.example.openfilelibrary.http.FileDownloadService",
    };

    /** The paths the app's callers pass to its @Url methods (service.method). */
    static final Map<String, String> URL_PATHS = Map.of(
            "com.brilator.networks.HttpService.uploadUserEquipMsg", "api/v1/user/equip/msg");

    private final List<Endpoint> endpoints = new ArrayList<>();

    ServiceTypes() {
        for (String name : SERVICES) {
            Class<?> service;
            try {
                service = Class.forName(name, false, ServiceTypes.class.getClassLoader());
            } catch (Throwable e) {
                continue;
            }
            for (Method method : service.getDeclaredMethods()) {
                try {
                    read(method);
                } catch (Throwable e) {
                    // a signature naming a class that is not there: that endpoint stays generic
                }
            }
        }
    }

    int size() {
        return endpoints.size();
    }

    /**
     * The endpoint whose path ends the request path, the longest such, for the request's method.
     */
    Endpoint find(String method, String requestPath) {
        Endpoint best = null;
        for (Endpoint endpoint : endpoints) {
            if (!endpoint.method.equals(method) || endpoint.path.isEmpty()) {
                continue;
            }
            if (matches(requestPath, endpoint.path) && (best == null || endpoint.path.length() > best.path.length()
                    || (endpoint.path.length() == best.path.length() && readsNothing(best) && !readsNothing(endpoint)))) {
                best = endpoint;
            }
        }
        return best;
    }

    /**
     * A bean without fields, which reads nothing of any object: where another declaration of the
     * same call reads fields (api/v1/common/data: an empty bean and the documents' page), that
     * one's shape answers both.
     */
    private static boolean readsNothing(Endpoint endpoint) {
        if (endpoint.kind != Kind.OBJECT) {
            return false;
        }
        for (Class<?> c = rawClass(endpoint.data); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean matches(String requestPath, String template) {
        String regex = ".*/" + template.replaceAll("\\{[^}]+}", "[^/]+").replace(".", "\\.");
        return requestPath.matches(regex);
    }

    private void read(Method method) {
        String httpMethod = null;
        String path = null;
        for (Annotation annotation : method.getAnnotations()) {
            String type = annotation.annotationType().getName();
            if (!type.startsWith("retrofit2.http.")) {
                continue;
            }
            String simple = annotation.annotationType().getSimpleName();
            try {
                if (simple.equals("GET") || simple.equals("POST") || simple.equals("PUT")
                        || simple.equals("DELETE") || simple.equals("PATCH")) {
                    httpMethod = simple;
                    path = (String) annotation.annotationType().getMethod("value").invoke(annotation);
                } else if (simple.equals("HTTP")) {
                    httpMethod = (String) annotation.annotationType().getMethod("method").invoke(annotation);
                    path = (String) annotation.annotationType().getMethod("path").invoke(annotation);
                }
            } catch (ReflectiveOperationException e) {
                return;
            }
        }
        if (httpMethod == null) {
            return;
        }
        path = relativePath(path);
        if (path.isEmpty()) {
            // an @Url method: the path its callers pass
            path = URL_PATHS.getOrDefault(method.getDeclaringClass().getName() + "." + method.getName(), "");
        }
        Type type = method.getGenericReturnType();
        Type[] params = method.getGenericParameterTypes();
        // a Kotlin suspend function returns Object and takes Continuation<? super T> last
        if (params.length > 0 && rawClass(params[params.length - 1]).getName().equals("kotlin.coroutines.Continuation")) {
            type = typeArgument(params[params.length - 1]);
        }
        type = unwrap(type);
        boolean envelope = rawClass(type).getSimpleName().equals("ObjectResponse");
        Type data = envelope ? typeArgument(type) : type;
        // a service of this server declared as a bare JsonObject reads the whole reply: code, message, data
        if (!envelope && !path.isEmpty() && rawClass(type).getName().equals("com.google.gson.JsonObject")) {
            envelope = true;
            // the plotted elements' list is read as an array
            data = path.equals("api/v1/flyElements") ? com.google.gson.JsonArray.class : Object.class;
        }
        endpoints.add(new Endpoint(httpMethod.toUpperCase(), path, envelope, kindOf(data), data));
    }

    /**
     * The reply as a server with typed columns gives it back: where the declared field is a number
     * and the kept value a text (as the app sent it), the number it reads, or null when the text is
     * empty or no number.
     */
    static JsonElement typed(JsonElement json, Type type) {
        Class<?> raw = rawClass(type);
        if (json == null || json.isJsonNull()) {
            return json;
        }
        if (json.isJsonArray() && (raw.isArray() || Collection.class.isAssignableFrom(raw))) {
            Type element = raw.isArray() ? raw.getComponentType() : typeArgument(type);
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(item -> array.add(typed(item, element)));
            return array;
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Class<?> c = raw; c != null && c != Object.class && !c.getName().startsWith("java."); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (object.has(field.getName())) {
                        object.add(field.getName(), typed(object.get(field.getName()), field.getGenericType()));
                    }
                }
            }
            return object;
        }
        boolean number = Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != boolean.class && raw != char.class);
        if (number && json.getAsJsonPrimitive().isString()) {
            try {
                return new JsonPrimitive(new BigDecimal(json.getAsString().trim()));
            } catch (NumberFormatException e) {
                return JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The path part of an annotation value: relative paths as given, absolute URLs without host. */
    static String relativePath(String value) {
        if (value == null) {
            return "";
        }
        int query = value.indexOf('?');
        if (query >= 0) {
            value = value.substring(0, query);
        }
        int scheme = value.indexOf("://");
        if (scheme >= 0) {
            int slash = value.indexOf('/', scheme + 3);
            value = slash < 0 ? "" : value.substring(slash);
        }
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        return value;
    }

    private static Type unwrap(Type type) {
        String name = rawClass(type).getName();
        while (name.equals("io.reactivex.rxjava3.core.Observable") || name.equals("io.reactivex.rxjava3.core.Single")
                || name.equals("io.reactivex.rxjava3.core.Flowable") || name.equals("io.reactivex.rxjava3.core.Maybe")
                || name.equals("retrofit2.Call") || name.equals("retrofit2.Response")) {
            type = typeArgument(type);
            name = rawClass(type).getName();
        }
        return type;
    }

    private static Kind kindOf(Type type) {
        Class<?> raw = rawClass(type);
        if (raw.getName().equals("okhttp3.ResponseBody")) {
            return Kind.RAW;
        }
        if (raw == String.class || raw == Character.class) {
            return Kind.STRING;
        }
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != boolean.class)) {
            return Kind.NUMBER;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Kind.BOOLEAN;
        }
        if (raw.isArray() || Collection.class.isAssignableFrom(raw) || raw.getName().equals("com.google.gson.JsonArray")) {
            return Kind.LIST;
        }
        if (raw == Object.class || Map.class.isAssignableFrom(raw) || raw.getName().startsWith("com.google.gson.")) {
            return Kind.ANY;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getName().equals("list") || field.getName().equals("records"))
                        && (Collection.class.isAssignableFrom(field.getType()) || field.getType().isArray())) {
                    return Kind.PAGE;
                }
            }
        }
        return Kind.OBJECT;
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof WildcardType) {
                WildcardType wildcard = (WildcardType) argument;
                return wildcard.getLowerBounds().length > 0 ? wildcard.getLowerBounds()[0] : wildcard.getUpperBounds()[0];
            }
            return argument;
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }
}
