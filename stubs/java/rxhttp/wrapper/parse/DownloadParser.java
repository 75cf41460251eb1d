// Stands in for rxhttp.wrapper.parse.DownloadParser of RxHttp (com.ljx.rxhttp, not served): writes the
// body to a file and gives the file's path.
package rxhttp.wrapper.parse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class DownloadParser implements Parser<String> {
    private final String destPath;

    public DownloadParser(String destPath) {
        this.destPath = destPath;
    }

    @Override
    public String onParse(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpStatusCodeException(response);
        }
        File file = new File(destPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // This stub always truncates the file and writes it from the start, unlike RxHttp's
        // DownloadParser, which appends to the file when the answer carries a Content-Range header
        // (a resumed download).
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return destPath;
    }
}
