/*
 * Stand-in for the PdfViewer library (com.danjdt.pdfviewer.PdfViewer), with only the calls the app makes. It
 * copies the PDF into a file in the cache directory. A URL is read on a background thread through the JVM's own
 * HTTP client; a stream is read at once. It then shows the pages in the PdfViewerRecyclerView, which it puts in
 * the given container. Each page is an android.graphics.pdf.PdfRenderer bitmap as wide as the chosen quality.
 * Where the renderer is not available (no native PDF library), each page found in the file shows as a plain
 * placeholder with its page number. With zoom on, a pinch scales the list between 1x and the maximum zoom.
 */
package com.danjdt.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.danjdt.pdfviewer.utils.PdfPageQuality;
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfViewer {
    private static final String TAG = "PdfViewer";
    /** A page object of the PDF ("/Type /Page", not the "/Type /Pages" tree nodes). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final PdfViewerRecyclerView view;
    private final PdfPageQuality quality;

    private PdfViewer(PdfViewerRecyclerView view, PdfPageQuality quality) {
        this.view = view;
        this.quality = quality;
    }

    public static class Builder {
        private final ViewGroup container;
        private PdfViewerRecyclerView view;
        private float maxZoom = 1f;
        private boolean zoomEnabled;
        private PdfPageQuality quality = PdfPageQuality.QUALITY_1440;

        public Builder(ViewGroup container) {
            this.container = container;
        }

        public Builder view(PdfViewerRecyclerView view) {
            this.view = view;
            return this;
        }

        public Builder setMaxZoom(float maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public Builder setZoomEnabled(boolean zoomEnabled) {
            this.zoomEnabled = zoomEnabled;
            return this;
        }

        public Builder quality(PdfPageQuality quality) {
            this.quality = quality;
            return this;
        }

        /** Puts the page list into the container, with pinch zoom when it is enabled. */
        public PdfViewer build() {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (zoomEnabled) {
                ScaleGestureDetector pinch = new ScaleGestureDetector(container.getContext(),
                        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector detector) {
                                float scale = Math.max(1f, Math.min(maxZoom, view.getScaleX() * detector.getScaleFactor()));
                                view.setScaleX(scale);
                                view.setScaleY(scale);
                                return true;
                            }
                        });
                view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        pinch.onTouchEvent(e);
                        return e.getPointerCount() > 1;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        pinch.onTouchEvent(e);
                    }
                });
            }
            return new PdfViewer(view, quality);
        }
    }

    /** Downloads the PDF on a background thread, then shows it on the main thread. */
    public void load(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = save(new URL(url).openStream());
                main.post(() -> show(file));
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + url, e);
            }
        }, TAG).start();
    }

    /** Reads the PDF from the stream at once and shows it. */
    public void load(InputStream input) {
        try {
            show(save(input));
        } catch (IOException e) {
            Log.e(TAG, "cannot read the PDF", e);
        }
    }

    private File save(InputStream input) throws IOException {
        File file = File.createTempFile("pdf", ".pdf", view.getContext().getCacheDir());
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void show(File file) {
        PdfRenderer renderer;
        int pages;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            pages = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w(TAG, "PdfRenderer not available, pages shown as placeholders", e);
            renderer = null;
            pages = countPages(file);
        }
        view.setAdapter(new Pages(renderer, pages));
    }

    /** The number of page objects in the file, at least one: a file was received. */
    private static int countPages(File file) {
        int pages = 0;
        try {
            Matcher page = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            while (page.find()) {
                pages++;
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
        }
        return Math.max(1, pages);
    }

    /** One item a page: its bitmap, or a placeholder with its number when there is no renderer. */
    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PdfRenderer renderer;
        private final int pages;

        Pages(PdfRenderer renderer, int pages) {
            this.renderer = renderer;
            this.pages = pages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View item;
            if (renderer != null) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                item = image;
            } else {
                TextView placeholder = new TextView(context);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.WHITE);
                placeholder.setMinHeight(parent.getWidth() * 297 / 210);
                item = placeholder;
            }
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            item.setLayoutParams(params);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (renderer == null) {
                ((TextView) holder.itemView).setText("Page " + (position + 1));
                return;
            }
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                Bitmap bitmap = Bitmap.createBitmap(quality.width, quality.width * page.getHeight() / page.getWidth(),
                        Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ((ImageView) holder.itemView).setImageBitmap(bitmap);
            }
        }

        @Override
        public int getItemCount() {
            return pages;
        }
    }
}
