// Stand-in for android-pdf-viewer's draw callback (com.github.barteksc.pdfviewer.listener.OnDrawListener).
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
