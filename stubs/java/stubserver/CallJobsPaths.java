// Stands in for the backend's special-gift animation files (SVGA, 1.x form: a zip holding movie.spec) that a call or room
// plays for a special gift (gift type 2): /svga/<giftId>.svga, handed out by /gift/getSpecialGiftResource's downloadUrl.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CallJobsPaths implements PathFile {

    @Override
    public void register(StubServer s) {
        for (Db.Gift g : s.db().gifts) {
            if (g.giftType == 2 && g.giftSvga.isEmpty()) g.giftSvga = s.url() + "/svga/" + g.giftId + ".svga";
        }
        s.raw("/svga/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/svga/".length()).replace(".svga", "");
            Db.Gift g = name.matches("\\d+") ? s.db().gift(Integer.parseInt(name)) : null;
            if (g == null || g.giftType != 2) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("movie.spec"));
                zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":1334},\"fps\":20,\"frames\":60},"
                        + "\"images\":{},\"sprites\":[],\"gift\":\"" + g.giftName + "\"}").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            StubServer.send(ex, 200, "application/octet-stream", out.toByteArray());
        });
    }
}
