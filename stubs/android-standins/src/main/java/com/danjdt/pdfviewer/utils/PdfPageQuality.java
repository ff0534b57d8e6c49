/* Stand-in for the PdfViewer library's com.danjdt.pdfviewer.utils.PdfPageQuality: the width in pixels a page is drawn at. */
package com.danjdt.pdfviewer.utils;

public enum PdfPageQuality {
    QUALITY_1440(1440);

    public final int width;

    PdfPageQuality(int width) {
        this.width = width;
    }
}
