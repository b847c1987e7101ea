/*
 * Models socket lifecycle events as a closed set of types. An opening keeps the OkHttp Response,
 * closing and closed events each keep a numeric code and a reason, and a message keeps a possibly
 * null SourceResult. Each subtype writes out equality, hashing and text over only its own fields,
 * so two separately built events with equal fields compare equal.
 */
package com.vellerio.remotescanner.di.server

import com.vellerio.remotescanner.vo.SourceResult
import okhttp3.Response

sealed class SocketEvent {
    class Open(private val response: Response): SocketEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Open) return false
            // Equality rests on Response's own equals, so it holds only as far as Response defines
            // it.
            if (response != other.response) return false
            return true
        }

        override fun hashCode(): Int {
            return response.hashCode()
        }

        override fun toString(): String {
            return "OnOpen(response=$response)"
        }
    }

    class Closing(private val code: Int, private val reason: String): SocketEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Closing) return false
            if (code != other.code) return false
            if (reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is 31 * code + reason hash; for code 1000 that is 31000 plus the reason's
            // hash.
            var result = code
            result = 31 * result + reason.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnClosing(code=$code, reason=$reason)"
        }


    }

    class Closed(private val code: Int, private val reason: String): SocketEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Closed) return false
            if (code != other.code) return false
            if (reason != other.reason) return false
            return true
        }

        override fun hashCode(): Int {
            var result = code
            result = 31 * result + reason.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnClosed(code=$code, reason=$reason)"
        }
    }

    /**
     * The property getter is renamed on the JVM to resultValue so it does not clash with the
     * explicit getResult below; both return the same field.
     */
    class Message2(@get:JvmName("resultValue") val result: SourceResult?): SocketEvent() {

        fun getResult(): SourceResult? {
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message2) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            // A null result hashes to 0, and two messages with null results are equal.
            return result?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OnMessage(result=$result)"
        }
    }
}
