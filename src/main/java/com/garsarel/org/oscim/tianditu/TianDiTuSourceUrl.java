/*
 * Builds a WMTS GetTile URL template for a layer type, leaving three %s slots for String.format
 * and appending the key as tk.
 */
package com.garsarel.org.oscim.tianditu;

/**
 * describe:天地图瓦片URL切换
 **/
public class TianDiTuSourceUrl {
    /**
     * The slots are filled in the order TILECOL, TILEROW, TILEMATRIX, so callers must pass the
     * column, then the row, then the zoom.
     */
    public static String getUrlByLayerType(TianDiTuLayerType layerType, String appKey) {
        String QUERY_KEY = "vec_w";
        String LAYER = "vec";
        // Types with no case, such as TIANDITU_VECTOR_MERCATOR, keep the vec_w path and vec layer
        // set above; the path segment is always the layer name plus _w, matching TILEMATRIXSET=w.
        switch (layerType) {
            case TIANDITU_VECTOR_MERCATOR_LABEL:
                QUERY_KEY = "cva_w";
                LAYER = "cva";
                break;
            case TIANDITU_IMAGE_MERCATOR:
                QUERY_KEY = "img_w";
                LAYER = "img";
                break;
            case TIANDITU_IMAGE_MERCATOR_LABEL:
                QUERY_KEY = "cia_w";
                LAYER = "cia";
                break;
            case TIANDITU_TERRAIN_MERCATOR:
                QUERY_KEY = "ter_w";
                LAYER = "ter";
                break;
            case TIANDITU_TERRAIN_MERCATOR_LABEL:
                QUERY_KEY = "cta_w";
                LAYER = "cta";
                break;
        }
        // z是地图缩放级别，x是列，y是行，tk是天地图密钥
        return "https://t0.tianditu.gov.cn/" + QUERY_KEY + "/wmts?" +
                "SERVICE=WMTS" +
                "&REQUEST=GetTile" +
                "&VERSION=1.0.0" +
                "&LAYER=" + LAYER +
                "&FORMAT=tiles" +
                "&STYLE=default" +
                "&TILEMATRIXSET=w" +
                "&TILECOL=%s" +         // x瓦片的x坐标
                "&TILEROW=%s" +         // y瓦片的y坐标
                "&TILEMATRIX=%s" +       // z
                "&tk=" + appKey;
    }
}
