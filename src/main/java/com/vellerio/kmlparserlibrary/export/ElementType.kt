package com.vellerio.kmlparserlibrary.export

/**
 * Constants for map element types.
 * Use these string constants as ExportableElement.elementType values.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ElementType {
    companion object {
        const val POINT = "Point"
        const val LINESTRING = "LineString"
        const val POLYGON = "Polygon"
        /**
         * CustomDocumentAdapter never produces CIRCLE; it maps only Point, LineString and Polygon.
         */
        const val CIRCLE = "Circle"
    }
}
