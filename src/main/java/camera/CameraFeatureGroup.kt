/*
 * Serves as the base for camera features, each tied to one FeatureTypeInternal. Subclasses supply
 * the type and may override isSupported, which defaults to true. Each instance lazily maps its
 * type to a fixed index from 0 to 3. The companion holds shared instances for HLG 10-bit, 60 fps,
 * preview stabilization and an image format.
 */
package camera

import androidx.camera.core.DynamicRange
import androidx.camera.core.SessionConfig
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature
import androidx.camera.core.impl.CameraInfoInternal
import camera.feature.Fps60Feature
import camera.feature.FormatFeature
import camera.feature.Hlg10Feature

/**
 * 相机特性的基类，每个特性对应一种 [FeatureTypeInternal]。
 */
public abstract class CameraFeatureGroup {
    public abstract fun getFeatureType(): FeatureTypeInternal

    /**
     * Unless overridden, a feature is reported as supported for any camera and session
     * configuration.
     */
    public open fun isSupported(
        cameraInfoInternal: CameraInfoInternal,
        sessionConfig: SessionConfig
    ): Boolean = true

    // ************ Private ************
    private val featureIndex: Int by lazy { this.toIndex(getFeatureType()) }

    /**
     * Gives each feature type a fixed slot: dynamic range 0, fps range 1, stabilization 2 and
     * image format 3. featureIndex computes this once, on first access.
     */
    private fun toIndex(featureType: FeatureTypeInternal): Int =
        when (featureType) {
            FeatureTypeInternal.DYNAMIC_RANGE -> 0
            FeatureTypeInternal.FPS_RANGE -> 1
            FeatureTypeInternal.VIDEO_STABILIZATION -> 2
            FeatureTypeInternal.IMAGE_FORMAT -> 3
        }

    // --------------------外置的可复用逻辑-------------------

    companion object {
        // 可复用的单例特性
        public val hlg10Feature: CameraFeatureGroup = Hlg10Feature(DynamicRange.HLG_10_BIT)
        public val fps60Feature: CameraFeatureGroup = Fps60Feature(60, 60)
        /**
         * Typed as the library's VideoStabilizationFeature rather than CameraFeatureGroup, unlike
         * the other shared instances.
         */
        public val stabilizationFeature: VideoStabilizationFeature =
            VideoStabilizationFeature(VideoStabilizationFeature.StabilizationMode.PREVIEW)
        public val formatFeature: CameraFeatureGroup =
            FormatFeature(1)
    }
}
