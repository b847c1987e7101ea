package com.dj.map.plugin.compass;

/**
 * Makes the compass plugin that a map view shows.
 */
public class CompassPluginProvider {

    public static CompassViewPlugin create() {
        return new CompassViewPlugin();
    }
}
