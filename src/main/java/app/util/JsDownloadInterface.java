package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Added to a web screen's WebView as "Downloader": saves blob downloads, which the WebView cannot
 * fetch itself, in the public Downloads folder.
 */
public class JsDownloadInterface {
    public Context context;

    public JsDownloadInterface(Context context) {
        this.context = context;
    }

    /**
     * The script reads the blob at url inside the page and passes it, as a data URL, to
     * saveDataUrl.
     */
    public static String buildDownloadScript(String url) {
        return "javascript: var xhr = new XMLHttpRequest();"
                + "xhr.open('GET', '" + url + "', true);"
                + "xhr.responseType = 'blob';"
                + "xhr.onload = function() {"
                + "  var reader = new FileReader();"
                + "  reader.onloadend = function() { Downloader.saveDataUrl(reader.result); };"
                + "  reader.readAsDataURL(xhr.response);"
                + "};"
                + "xhr.send();";
    }

    /**
     * Takes "data:<mime type>;base64,<data>". Called on the WebView's JavaScript thread, so the
     * toast is posted to the main thread.
     */
    @JavascriptInterface
    public void saveDataUrl(String dataUrl) throws IOException {
        String mimeType = dataUrl.substring(5, dataUrl.indexOf(';'));
        byte[] data = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = File.createTempFile("download_", "." + MimeTypeMap.extensionByMimeType.get(mimeType), dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "Saved to Downloads: " + file.getName(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
