// Stand-in for android-pdf-viewer's page scroll handle (com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle):
// given to the PDFView stand-in, which then shows the "page / pages" label itself.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
