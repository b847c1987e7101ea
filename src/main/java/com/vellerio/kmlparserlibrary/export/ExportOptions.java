/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.vellerio.kmlparserlibrary.export;

public final class ExportOptions {
}
