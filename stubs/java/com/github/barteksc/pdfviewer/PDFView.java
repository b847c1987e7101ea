/*
 * Lets screens that open PDFs run under Robolectric: fromFile gives a Configurator whose option
 * calls are all ignored, and whose load only checks that the file exists before calling back.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

/**
 * Stands in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer): the real view renders
 * through the native PDFium library, which cannot load on the JVM under Robolectric. This one is
 * an empty view that keeps the zoom settings and reports a loaded document of no pages, so the
 * screens around it run.
 */
public class PDFView extends RelativeLayout {
    private float zoom = 1f;
    private float minZoom = 1f;
    private float midZoom = 1.75f;
    private float maxZoom = 3f;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public float getZoom() {
        return zoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMidZoom() {
        return midZoom;
    }

    public void setMidZoom(float midZoom) {
        this.midZoom = midZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Always 0, because nothing scrolls in this stub.
     */
    public float getCurrentYOffset() {
        return 0f;
    }

    /** Drops the shown document. */
    public void recycle() {
        // Only resets the zoom; there is no rendered document to free.
        zoom = 1f;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The load options of one document. */
    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(com.github.barteksc.pdfviewer.scroll.ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        /** A missing file goes to onError; any other ends in onLoad with no pages. */
        public void load() {
            if (file == null || !file.exists()) {
                if (onError != null) onError.onError(new java.io.FileNotFoundException(String.valueOf(file)));
                return;
            }
            // Zoom jumps straight to minZoom, and the page count given to onLoad is 0 even for a
            // real, non-empty PDF.
            zoom = minZoom;
            if (onLoad != null) onLoad.loadComplete(0);
        }
    }
}
