package app.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Connects on construction, scans one file, and disconnects after the scan completes, so each
 * instance serves a single file.
 */
public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {

    public File f;
    public MediaScannerConnection msc;

    public MediaScanNotifier(Context context, File f) {
        this.f = f;
        msc = new MediaScannerConnection(context, this);
        msc.connect();

    }

    @Override
    public void onMediaScannerConnected() {
        msc.scanFile(f.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        msc.disconnect();
    }
}
