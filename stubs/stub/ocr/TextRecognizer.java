// Stand-in for the OCR library: recognizes the text of a picture, handing the work to Tess4J over the system
// tesseract.
package stub.ocr;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.sourceforge.tess4j.Tesseract;

public class TextRecognizer {
    private final Context context;
    private Uri uri;

    private TextRecognizer(Context context) {
        this.context = context;
    }

    public static TextRecognizer with(Context context) {
        return new TextRecognizer(context);
    }

    public TextRecognizer newRequest() {
        return this;
    }

    public TextRecognizer fromUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** Recognizes the image off the main thread and calls back with its non-blank lines (none on failure). */
    public void recognize(RecognitionCallback callback) {
        new Thread(() -> {
            List<String> lines = new ArrayList<>();
            try {
                BufferedImage image;
                InputStream in = context.getContentResolver().openInputStream(uri);
                try {
                    image = ImageIO.read(in);
                } finally {
                    closeQuietly(in);
                }
                String prefix = System.getenv("TESSDATA_PREFIX");
                String datapath = prefix != null ? prefix : "/usr/share/tesseract-ocr/5/tessdata";
                // tesseract aborts the whole JVM when it can't load the language, so check first
                if (!new File(datapath, "eng.traineddata").isFile()) throw new FileNotFoundException(datapath);
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(datapath);
                tesseract.setLanguage("eng");
                for (String line : tesseract.doOCR(image).split("\n")) {
                    if (!line.isBlank()) lines.add(line.trim());
                }
            } catch (Throwable e) {
                Log.w("OCR", "recognition failed for " + uri, e);
            }
            callback.onRecognized(lines);
        }, "ocr").start();
    }

    // Closing a content:// stream's ParcelFileDescriptor under Robolectric on JDK 17 throws unless the test JVM
    // has --add-opens java.base/java.io (robolectric#7456); the picture has been read by then.
    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (Exception ignored) {
        }
    }
}
