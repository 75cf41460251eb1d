// Stand-in for the app backend's common-part paths (the host's gift record of a live room); see the class comment.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's common-part paths: /giftList/liveGiftRecord, the gifts the caller (the
 * host) received in one live room, newest first, paged, with the room's totals (points earned,
 * number of senders). Gifts, balances and the other common paths are the core paths.
 */
public class CommonPaths implements PathFile {

    @Override
    public void register(StubServer server) {
        server.api("/giftList/liveGiftRecord", c -> {
            Db.Account me = c.me();
            long roomId = c.longParam("roomid", 0);
            int pageNo = Math.max(1, c.intParam("pageNo", 1));
            int pageSize = Math.max(1, c.intParam("pageSize", 20));
            List<Db.GiftRecord> records = new ArrayList<>();
            for (Db.GiftRecord r : c.db().giftRecords) {
                if (r.toUserId == me.userId && r.roomId == roomId) records.add(r);
            }
            records.sort((a, b) -> Long.compare(b.time, a.time));
            long points = 0;
            Set<Long> senders = new HashSet<>();
            for (Db.GiftRecord r : records) {
                points += r.price;
                senders.add(r.fromUserId);
            }
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = (pageNo - 1) * pageSize; i < records.size() && page.size() < pageSize; i++) {
                Db.GiftRecord r = records.get(i);
                Db.Account from = c.db().need(r.fromUserId);
                Db.Gift g = c.db().gift(r.giftId);
                page.add(Db.map("send_time", format.format(new Date(r.time)), "userPic", from.userPic,
                        "userid", from.userId, "name", from.nickName, "giftId", r.giftId, "counts", r.count,
                        "addIntegral", r.price, "giftName", g.giftName));
            }
            return Db.map("getIntegral", points, "sendUserCounts", senders.size(), "listResult", page);
        });
    }
}
