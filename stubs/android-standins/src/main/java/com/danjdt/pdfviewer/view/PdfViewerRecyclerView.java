/* Stand-in for the PdfViewer library's com.danjdt.pdfviewer.view.PdfViewerRecyclerView: a vertical list of pages that PdfViewer fills. */
package com.danjdt.pdfviewer.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PdfViewerRecyclerView extends RecyclerView {
    public PdfViewerRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
