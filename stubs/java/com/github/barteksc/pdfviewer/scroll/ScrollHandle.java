// Stand-in for android-pdf-viewer's ScrollHandle (the library is not served on Maven Central): the
// page scroll handle that a document may show; the stand-in viewer shows none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
