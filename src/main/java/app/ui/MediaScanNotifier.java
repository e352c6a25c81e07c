/*
 * Asks the Android media scanner to index one file. Construction opens the connection. Once it is
 * connected, the file is scanned with a null MIME type, so the scanner infers the type from the
 * extension. The connection closes when the scan completes.
 */
package app.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {

    public File file;
    public MediaScannerConnection connection;

    public MediaScanNotifier(Context context, File file) {
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();

    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
