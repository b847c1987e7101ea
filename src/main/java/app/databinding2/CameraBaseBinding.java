/*
 * Base binding that holds the layout's CustomCameraView in a public final field, which subclasses
 * set once through this constructor alongside the usual binding setup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hbzhou.open.flowcamera.CustomCameraView;

public abstract class CameraBaseBinding extends ViewDataBinding{
    public final CustomCameraView cameraView;

    protected CameraBaseBinding(Object bindingComponent, View root, int localFieldCount, CustomCameraView cameraView) {
        super(bindingComponent, root, localFieldCount);
        this.cameraView = cameraView;
    }

}
