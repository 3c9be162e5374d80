// Stand-in for the OCR library: what hears the lines recognized in a picture.
package stub.ocr;

import java.util.List;

public interface RecognitionCallback {
    void onRecognized(List<String> lines);
}
