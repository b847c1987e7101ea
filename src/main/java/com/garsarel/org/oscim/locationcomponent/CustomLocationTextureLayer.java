package com.garsarel.org.oscim.locationcomponent;

import org.oscim.core.MercatorProjection;
import org.oscim.layers.Layer;
import org.oscim.map.Map;
import org.oscim.renderer.atlas.TextureRegion;

/**
 * The CustomLocationTextureLayer shows the user's location as a texture on a map.
 */
public class CustomLocationTextureLayer extends Layer {
    private float locationTextureBearing;
    public final CustomLocationTextureRenderer locationRenderer;

    public CustomLocationTextureLayer(Map map, TextureRegion textureRegion) {
        super(map);

        locationRenderer = new CustomLocationTextureRenderer(map);
        mRenderer = locationRenderer;
        locationRenderer.setTextureRegion(textureRegion);
    }


    public float getLocationTextureBearing() {
        return locationTextureBearing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ignores repeated calls with the same state, so the animation is not toggled needlessly.
        if (enabled == isEnabled())
            return;

        super.setEnabled(enabled);
        // Stops the renderer animation when the layer is hidden.
        if (!enabled)
            locationRenderer.animate(false);
    }

    /**
     * Set position
     *
     * @param lat     latitude
     * @param lon     longitude
     * @param bearing in degree
     * @param radius  in meter
     */
    public void setPosition(double lat, double lon, float bearing, float radius) {
        // Converts to Mercator coordinates in the range 0..1, as the renderer expects.
        double mx = MercatorProjection.longitudeToX(lon);
        double my = MercatorProjection.latitudeToY(lat);
        // get radius in pixel at map-scale 1
        double scale = MercatorProjection.groundResolutionWithScale(lat, 1);
        // For example, a 50 m radius at 10 m per pixel gives r = 5.
        double r = radius / scale;

        locationRenderer.setLocation(mx, my, bearing, r);
        locationRenderer.animate(true);


        // Kept only so that getLocationTextureBearing() can return it.
        this.locationTextureBearing = bearing;

    }

}
