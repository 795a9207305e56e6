// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer.PDFView), whose renderer
// (pdfium, native) is not available. load() reads the document's page count - with
// android.graphics.pdf.PdfRenderer where the platform has it working, else by counting the page
// objects in the file - and calls the listeners as the viewer does: onLoad, onPageChange, and
// onDraw on each drawing. The view shows the current page (rendered by PdfRenderer when it can,
// else a blank page with its number); with swipe enabled a vertical fling turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private File file;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private DefaultScrollHandle scrollHandle;
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;
    private Bitmap pageBitmap;
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(new File(uri.getPath()));
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnDrawListener onDraw;
        private DefaultScrollHandle handle;
        private boolean swipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            handle = scrollHandle;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(Configurator c) {
        file = c.file;
        onPageChangeListener = c.onPageChange;
        onDrawListener = c.onDraw;
        scrollHandle = c.handle;
        swipeEnabled = c.swipe;
        try {
            pageCount = countPages(file);
        } catch (IOException e) {
            Log.e("PDFView", "cannot load " + file, e);
            pageCount = 0;
            return;
        }
        if (pageCount == 0) {
            Log.e("PDFView", "no pages in " + file);
            return;
        }
        if (c.onLoad != null) c.onLoad.loadComplete(pageCount);
        showPage(Math.max(0, Math.min(c.defaultPage, pageCount - 1)));
    }

    private void showPage(int page) {
        currentPage = page;
        pageBitmap = renderPage(page);
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
        invalidate();
    }

    private int countPages(File f) throws IOException {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int n = renderer.getPageCount();
            if (n > 0) return n;
        } catch (IOException | RuntimeException | LinkageError e) {
            // renderer not usable here: count the page objects
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        String text = new String(out.toByteArray(), "ISO-8859-1");
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF file");
        Matcher m = PAGE.matcher(text);
        int count = 0;
        while (m.find()) count++;
        return count;
    }

    private Bitmap renderPage(int page) {
        if (getWidth() <= 0 || getHeight() <= 0) return null;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page p = renderer.openPage(page)) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getWidth() * p.getHeight() / Math.max(1, p.getWidth()),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (IOException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageCount > 0) pageBitmap = renderPage(currentPage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) return;
        canvas.drawColor(Color.LTGRAY);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        if (scrollHandle != null || pageBitmap == null) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText((currentPage + 1) + " / " + pageCount, paint.getTextSize(), paint.getTextSize() * 2, paint);
        }
        if (onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float min = getHeight() / 8f;
                if (dy < -min && currentPage < pageCount - 1) {
                    showPage(currentPage + 1);
                } else if (dy > min && currentPage > 0) {
                    showPage(currentPage - 1);
                }
                return true;
        }
        return true;
    }
}
