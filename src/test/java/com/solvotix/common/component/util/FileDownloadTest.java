/*
 * Runs one download against the test server and checks that FileDownLoadManager reports an error,
 * not a completed path, when the file is saved under a 32-hex-digit MD5-style name that does not
 * match the MD5 of the fetched content.
 */
package com.solvotix.common.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solvotix.lovebirds.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * File download: a file saved under its MD5 name is handed on only when its content has that MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest extends AppTestBase {

    @Test
    public void aFileWhoseMd5DiffersFromItsNameIsAnError() throws Exception {
        File path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "0123456789abcdef0123456789abcdef");
        // The callbacks fill these slots: slot 0 gets the completed path and slot 1 gets the
        // error.
        Object[] result = new Object[2];
        FileDownLoadManager.downLoad(server.url() + "/static/advert.png", path.getPath(), new FileDownLoadManager.OnDownLoadListener() {
            @Override
            public void onCompleted(String filePath) {
                result[0] = filePath;
            }

            @Override
            public void onError(Throwable throwable) {
                result[1] = throwable;
            }
        });
        // Waits until either callback has fired, so the assertions below see the final outcome.
        await(() -> result[0] != null || result[1] != null);

        // A completed path here would mean the mismatched file was handed on anyway.
        assertEquals(null, result[0]);
        assertNotNull(result[1]);
    }
}
