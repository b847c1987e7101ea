/*
 * Stand-in for com.z.fileselectorlib (a file-selector library no registry serves): the file
 * types a selection is limited to. Only the members the app calls.
 */
package com.z.fileselectorlib.Objects;

public class FileInfo {

    public enum FileType {
        Unknown
    }
}
