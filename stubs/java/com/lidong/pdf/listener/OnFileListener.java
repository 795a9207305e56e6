// Stand-in for the lidong pdf helper's file callback (com.lidong.pdf.listener.OnFileListener).
package com.lidong.pdf.listener;

import java.io.File;

public interface OnFileListener {
    void setFile(File file);
}
