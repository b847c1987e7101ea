/*
 * Empty final class with no members.
 */
package com.brilator.networks;

public final class NetworkUtils2 {
}
