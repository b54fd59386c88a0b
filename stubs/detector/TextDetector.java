package detector;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.internal.vision.h_2;

import frame.FrameBuilder;
import ocr.RecognizedTextBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Google's on-device text recognizer, which needs Play services (absent here). It
 * hands the frame's bitmap to Debian's tesseract and returns one block per paragraph, keyed in
 * reading order.
 */
public final class TextDetector {

    public final int kind;

    public final h_2 options;

    public TextDetector(int kind, h_2 options) {
        this.kind = kind;
        this.options = options;
    }

    /** False where tesseract is not installed. */
    public boolean isOperational() {
        return tesseract() != null;
    }

    public SparseArray<RecognizedTextBlock> detect(FrameBuilder frame) throws IOException {
        File image = File.createTempFile("frame", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(image)) {
                frame.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(tesseract(), image.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            SparseArray<RecognizedTextBlock> blocks = new SparseArray<>();
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.isBlank()) {
                    blocks.put(blocks.size(), new RecognizedTextBlock(paragraph.trim()));
                }
            }
            return blocks;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            image.delete();
        }
    }

    /** Frees the detector; here each detect's tesseract process has already ended, so none is held. */
    public void release() {
    }

    private static String tesseract() {
        for (String dir : System.getenv().getOrDefault("PATH", "/usr/bin").split(File.pathSeparator)) {
            File candidate = new File(dir, "tesseract");
            if (candidate.canExecute()) {
                return candidate.getPath();
            }
        }
        return null;
    }
}
