/*
 * Each handler that register() adds to the StubServer works on the server's Db and on this
 * object's public maps and lists. Most handlers start with c.me(), which throws
 * ApiError(Db.ERR_SESSION) when the request carried no session; the customer-service group and
 * report-reason handlers skip that check. Both makeOrder paths go through order(), which rounds
 * the money param to whole yuan and accepts only a key of amounts. For example, "30.00" becomes 30
 * and gives 300 diamonds, while a missing param becomes 0 and fails with Db.ERR_PARAM.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the backend paths of the app part (com.solvotix.lovebirds) that the core does not
 * serve: recharge menu and pay orders, customer-service group, invite QR card, withdrawal page,
 * report reasons and reports, missed calls, call booking and the online heartbeat. Orders stay
 * unpaid: no pay stand-in reports a payment, so no balance changes here.
 */
public class AppPaths implements PathFile {
    /** Amounts offered on every pay tab: money (yuan) -> diamonds. */
    public final Map<Integer, Integer> amounts = new java.util.LinkedHashMap<>();
    /** Orders placed through /aliSdkPay/makeOrder and /wxSdkPay/makeOrder: {orderId, userId, money, pay, paid}. */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** Report reasons (typeId -> text). */
    public final Map<Integer, String> reportReasons = new java.util.LinkedHashMap<>();
    /** Missed calls not yet shown, per user. */
    public final Map<Long, Integer> missedCalls = new ConcurrentHashMap<>();
    /** Users who accept call bookings (a booking costs {@link #bookingPrice} diamonds). */
    public final Map<Long, Boolean> bookable = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> bookings = new CopyOnWriteArrayList<>();
    public volatile int bookingPrice = 100;
    /** Customer-service group handed out by /customer/getCustomerGroupInfo. */
    public volatile long customerGroupId = 1;

    {
        amounts.put(6, 60);
        amounts.put(30, 300);
        amounts.put(98, 980);
        reportReasons.put(1, "色情低俗");
        reportReasons.put(2, "骚扰谩骂");
        reportReasons.put(3, "诈骗");
        reportReasons.put(4, "其他");
    }

    @Override
    public void register(StubServer s) {
        s.api("/recharge/getRechargeMenuList", c -> {
            c.me();
            List<Object> tabs = new ArrayList<>();
            String[] titles = {"支付宝", "微信"};
            for (int sdk = 0; sdk < titles.length; sdk++) {
                List<Object> money = new ArrayList<>();
                amounts.forEach((yuan, diamonds) -> money.add(Db.map("money", yuan, "currency", diamonds, "descr", diamonds + "钻石", "label", "")));
                tabs.add(Db.map("paytitle", titles[sdk], "sdktype", sdk, "icon", s.url() + "/static/pay" + sdk + ".png",
                        "url", "", "tabselected", sdk == 0 ? 1 : 0, "moneyList", money));
            }
            return tabs;
        });
        s.api("/aliSdkPay/makeOrder", c -> {
            Map<String, Object> order = order(c, "alipay");
            return Db.map("orderId", order.get("orderId"), "money", String.valueOf(order.get("money")),
                    "energy", order.get("diamonds"), "orderinfo", "out_trade_no=" + order.get("orderId") + "&total_amount=" + order.get("money"));
        });
        s.api("/wxSdkPay/makeOrder", c -> {
            Map<String, Object> order = order(c, "wechat");
            return Db.map("appid", "wx_stand_in", "partnerid", "stand_in", "prepay_id", order.get("orderId"),
                    "noncestr", Db.token(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "pack_age", "Sign=WXPay", "sign", Db.token());
        });
        s.api("/customer/getCustomerGroupInfo", c -> Db.map("groupId", customerGroupId));
        s.api("/invite/getMyInviteQrCodeInfo", c -> {
            Db.Account me = c.me();
            return Db.map("userid", me.userId, "nickName", me.nickName, "userPic", me.userPic,
                    "inviteCode", Long.toString(me.userId, 36).toUpperCase(),
                    "qrCodeUrl", s.url() + "/static/qrcode/" + me.userId + ".png",
                    "shareQrCodeUrl", s.url() + "/static/qrcode/share_" + me.userId + ".png");
        });
        s.api("/userLift/checkUserLift", c -> Db.map("nav_url", "/web/earn?userid=" + c.me().userId));
        s.api("/userReport/jubaolist", c -> {
            List<Object> list = new ArrayList<>();
            reportReasons.forEach((id, text) -> list.add(Db.map("typeId", id, "desc", text)));
            return list;
        });
        s.api("/userReport/subInfo", c -> {
            Db.Account me = c.me();
            long to = c.longParam("toUserid");
            int typeId = c.intParam("typeIds");
            if (!s.db().accounts.containsKey(to) || !reportReasons.containsKey(typeId)) throw new ApiError(Db.ERR_PARAM, "参数错误");
            Db.Report r = new Db.Report();
            r.fromUserId = me.userId;
            r.toUserId = to;
            r.reason = reportReasons.get(typeId);
            r.content = "";
            r.time = System.currentTimeMillis();
            s.db().reports.add(r);
            return null;
        });
        s.api("/videoChatCom/getVChatMissedCall", c -> {
            Integer n = missedCalls.remove(c.me().userId);
            return "{\"count\":" + (n == null ? 0 : n) + "}";
        });
        s.api("/videoSubscribe/checkAddSubscribe", c -> {
            Db.Account me = c.me();
            long to = c.longParam("touserid");
            if (!Boolean.TRUE.equals(bookable.get(to))) throw new ApiError(Db.ERR_NOT_FOUND, "该用户暂未开启预约功能");
            if (me.diamond < bookingPrice) throw new ApiError(Db.ERR_BALANCE, "余额不足");
            bookings.add(Db.map("from", me.userId, "to", to, "time", System.currentTimeMillis()));
            return null;
        });
        s.api("/heartbeat/online", c -> {
            Db.Account me = c.me();
            me.lastActive = System.currentTimeMillis();
            s.db().heartbeats.put("online:" + me.userId, me.lastActive);
            return null;
        });
    }

    /** Records an unpaid order for one of the offered amounts. */
    private Map<String, Object> order(Call c, String pay) throws ApiError {
        Db.Account me = c.me();
        int money = (int) Math.round(Double.parseDouble(c.param("money", "0")));
        Integer diamonds = amounts.get(money);
        if (diamonds == null) throw new ApiError(Db.ERR_PARAM, "充值金额错误");
        Map<String, Object> order = Db.map("orderId", pay + "_" + Db.token(), "userId", me.userId, "money", money,
                "diamonds", diamonds, "pay", pay, "paid", false);
        orders.add(order);
        return order;
    }
}
