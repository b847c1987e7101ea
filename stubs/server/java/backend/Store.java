package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend replacement (stubs/server): what the app sends, kept by collection (a
 * resource path) and given back to later requests. With a store folder the collections are
 * written to store.json after each change and read back at start.
 */
final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** The ids deleted from each collection: items of the data folder that the app deleted stay deleted. */
    private final Map<String, Set<String>> deleted = new LinkedHashMap<>();
    private final File file;
    private final Gson gson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    private long nextId = 1;

    Store(File storeDir) {
        this.file = storeDir == null ? null : new File(storeDir, "store.json");
        if (file != null && file.isFile()) {
            try {
                JsonObject saved = JsonParser.parseString(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                nextId = saved.get("nextId").getAsLong();
                for (Map.Entry<String, JsonElement> entry : saved.getAsJsonObject("collections").entrySet()) {
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        items.add(item.getAsJsonObject());
                    }
                    collections.put(entry.getKey(), items);
                }
                if (saved.has("deleted")) {
                    for (Map.Entry<String, JsonElement> entry : saved.getAsJsonObject("deleted").entrySet()) {
                        Set<String> ids = new LinkedHashSet<>();
                        entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
                        deleted.put(entry.getKey(), ids);
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("[backend] store.json unreadable, starting empty: " + e);
            }
        }
    }

    synchronized List<JsonObject> list(String collection) {
        List<JsonObject> items = collections.get(collection);
        List<JsonObject> copy = new ArrayList<>();
        if (items != null) {
            for (JsonObject item : items) {
                copy.add(item.deepCopy());
            }
        }
        return copy;
    }

    /**
     * Adds the object, or merges it into the kept one with the same id. Returns the kept object.
     */
    synchronized JsonObject save(String collection, JsonObject object) {
        List<JsonObject> items = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        String id = idOf(object);
        if (id != null) {
            for (JsonObject item : items) {
                if (id.equals(idOf(item))) {
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        item.add(entry.getKey(), entry.getValue());
                    }
                    item.addProperty("updateTime", BackendServer.now());
                    persist();
                    return item.deepCopy();
                }
            }
        }
        JsonObject kept = object.deepCopy();
        if (id == null) {
            kept.addProperty("id", String.valueOf(nextId++));
        }
        if (!kept.has("createTime")) {
            kept.addProperty("createTime", BackendServer.now());
        }
        items.add(kept);
        persist();
        return kept.deepCopy();
    }

    synchronized int delete(String collection, List<String> ids) {
        deleted.computeIfAbsent(collection, k -> new LinkedHashSet<>()).addAll(ids);
        List<JsonObject> items = collections.getOrDefault(collection, new ArrayList<>());
        int before = items.size();
        items.removeIf(item -> ids.contains(idOf(item)));
        persist();
        return before - items.size();
    }

    /** The ids deleted from the collection (data-folder items among them). */
    synchronized Set<String> deleted(String collection) {
        return new LinkedHashSet<>(deleted.getOrDefault(collection, Set.of()));
    }

    static String idOf(JsonObject object) {
        JsonElement id = object.get("id");
        if (id == null || id.isJsonNull() || !id.isJsonPrimitive()) {
            return null;
        }
        String value = id.getAsString();
        return value.isEmpty() || value.equals("0") ? null : value;
    }

    private void persist() {
        if (file == null) {
            return;
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("nextId", nextId);
        JsonObject all = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> entry : collections.entrySet()) {
            JsonArray array = new JsonArray();
            entry.getValue().forEach(array::add);
            all.add(entry.getKey(), array);
        }
        saved.add("collections", all);
        JsonObject gone = new JsonObject();
        deleted.forEach((collection, ids) -> {
            JsonArray array = new JsonArray();
            ids.forEach(array::add);
            gone.add(collection, array);
        });
        saved.add("deleted", gone);
        try {
            file.getParentFile().mkdirs();
            // written whole to a new file that then replaces the old one: a reader never sees it half written
            File next = new File(file.getParentFile(), "store.json.new");
            Files.write(next.toPath(), gson.toJson(saved).getBytes(StandardCharsets.UTF_8));
            Files.move(next.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("[backend] cannot write " + file + ": " + e);
        }
    }
}
