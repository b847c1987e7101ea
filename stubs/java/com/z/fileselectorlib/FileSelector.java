/*
 * Stand-in for com.z.fileselectorlib (a file-selector library no registry serves): the library's
 * own file browser is not here; start() hands the selection to the system's document picker
 * under REQUEST_CODE, limited to the filter's types. Only the members the app calls.
 */
package com.z.fileselectorlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.z.fileselectorlib.Objects.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class FileSelector {

    public static final int REQUEST_CODE = 0x4653;
    public static final int RESULT_CODE = 0x4654;
    public static final String RESULT_KEY = "fileselector_result";

    private static final FileSelector INSTANCE = new FileSelector();

    /** The screen's colours and icons; the system picker takes none of them. */
    private Object config;
    private int maxCount = 1;
    private String title;
    private final List<String> filters = new ArrayList<>();

    public static FileSelector instance() {
        return INSTANCE;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    /** Takes the settings of the given selector on; the result is this selector. */
    public FileSelector with(FileSelector other) {
        if (other != null && other != this && other.config != null && config == null) {
            config = other.config;
        }
        return this;
    }

    public FileSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FileSelector setTitle(String title) {
        this.title = title;
        return this;
    }

    public FileSelector setFileType(FileInfo.FileType type) {
        return this;
    }

    public FileSelector setFilter(String... extensions) {
        filters.clear();
        for (String extension : extensions) {
            filters.add(extension);
        }
        return this;
    }

    public FileSelector setFilterIcons(String[] extensions, Context context, int... icons) {
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        List<String> types = new ArrayList<>();
        for (String extension : filters) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", ""));
            if (type != null) {
                types.add(type);
            }
        }
        if (!types.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
