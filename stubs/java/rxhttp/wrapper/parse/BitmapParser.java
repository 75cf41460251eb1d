// Stands in for rxhttp.wrapper.parse.BitmapParser of RxHttp (com.ljx.rxhttp, not served): decodes the
// body as an image.
package rxhttp.wrapper.parse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class BitmapParser implements Parser<Bitmap> {

    @Override
    public Bitmap onParse(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpStatusCodeException(response);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        if (bitmap == null) {
            throw new ParseException("-1", "not an image", response);
        }
        return bitmap;
    }
}
