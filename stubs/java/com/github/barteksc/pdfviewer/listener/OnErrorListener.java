package com.github.barteksc.pdfviewer.listener;

/** Stands in for the AndroidPdfViewer listener of the same name (see PDFView). */
public interface OnErrorListener {
    void onError(Throwable t);
}
