/*
 * Holds a media item's path, type, time and duration, each as a String.
 */
package com.brilator.beans.media

data class MediaBean(var path: String ="", var type: String ="", var time: String="", var duration: String = "" )
