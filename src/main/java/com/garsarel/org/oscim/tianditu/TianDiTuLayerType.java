/*
 * Names the Tianditu tile layers; each value keys a shared HTTP client and its cache directory in
 * HttpClientRegistry, and selects the WMTS layer in TianDiTuSourceUrl.
 */
package com.garsarel.org.oscim.tianditu;

public enum TianDiTuLayerType {

    TIANDITU_VECTOR_MERCATOR,
    TIANDITU_VECTOR_MERCATOR_LABEL,    // 天地图矢量投影注记（路网、名称图层）


    TIANDITU_IMAGE_MERCATOR,           // 天地图影像投影（卫星影像、地形晕渲图层）
    TIANDITU_IMAGE_MERCATOR_LABEL,     // 天地图影像注记（路网、名称图层）

    TIANDITU_TERRAIN_MERCATOR,         // 天地图地形
    TIANDITU_TERRAIN_MERCATOR_LABEL,   // 天地图地形注记（路网、名称图层）

    TIANDITU_3D_TERRAIN,               // 天地图3D地形
    TIANDITU_3D_TERRAIN_LABEL,         // 天地图3D地形注记
}
