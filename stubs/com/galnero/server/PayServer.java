/* Stand-in for the payment server (QPayServer), which can't be had here: a small HTTP server on loopback that
 * speaks the app's protocol (a form with businessCode, the body DES-encrypted in `data`, its HmacMD5 in `mac`,
 * the login token) and answers each business code from its in-memory state and the request.
 * An SMS gateway is a device outside: each code it "sends" is written to its log, where sentSms reads it.
 * Start: PayServer.start(PayServer.PORT), which the app's res/values/config.xml server_url points at. */
package com.galnero.server;

import com.galnero.net.HttpSender;
import com.galnero.util.DesUtil;
import com.galnero.util.Md5Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public class PayServer {
    public static final int PORT = 18765;
    /** the one merchant account it starts with */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "Abc12345";
    public static final String CUSTOMER_NO = "10000011";
    private static final int MAX_FAIL_TIMES = 5;
    private static final double FEE_RATE = 0.006;
    private static final double COMM_RATE = 0.002;
    private static final String[][] BANKS = {{"ICBC", "中国工商银行", "622202", "102"}, {"ABC", "中国农业银行", "622848", "103"},
            {"CCB", "中国建设银行", "621700", "105"}, {"BOC", "中国银行", "621661", "104"}, {"CMB", "招商银行", "621483", "308"},
            {"GDB", "广发银行", "622568", "306"}};
    private static final String[] BRANCHES = {"营业部", "城东支行", "城西支行", "高新区支行"};
    /** a server in China: every date it writes, groups by or compares is China's, whatever the machine's zone */
    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");
    private static final List<String> PAY_TYPES = java.util.Arrays.asList("WECHAT", "ALIPAY", "UNION", "QUICK", "QUICK2", "QQ", "JD");

    private final HttpServer http;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final SimpleDateFormat timeFormat = chinaFormat("yyyy-MM-dd HH:mm:ss");
    /** the newest version of the app; a client older than it is offered the update */
    public volatile String newestVersion = "1.0";

    private String password = PASSWORD;
    private String token;
    private int failTimes;
    private String status = "TRUE";
    private final Map<String, String> smsLog = new HashMap<>();
    private final Map<String, String[]> smsKeys = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> customers = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<String, Object> debitCard = new LinkedHashMap<>();
    private final Map<String, String> boundCodes = new HashMap<>();
    private int nextId = 1;

    private PayServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + port + "/QPayServer/";
        http.createContext("/QPayServer/", this::handle);
        seed();
    }

    public static PayServer start(int port) throws IOException {
        PayServer server = new PayServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** the last SMS code sent to a phone */
    public synchronized String sentSms(String phone) {
        return smsLog.get(phone);
    }

    /** ends the merchant's session, as a timeout on the server would */
    public synchronized void expireSession() {
        token = null;
    }

    private void seed() {
        notice("系统升级通知", "本周六凌晨系统升级，届时暂停收款服务。", "1", "FALSE");
        notice("费率调整", "自下月起快捷支付费率调整为0.55%。", "2", "FALSE");
        notice("欢迎使用简约付", "简约付商户版正式上线。", "3", "TRUE");
        debitCard.put("customerNo", CUSTOMER_NO);
        debitCard.put("bankAccountName", "张三");
        debitCard.put("bankAccountNo", "6222021234567890123");
        debitCard.put("phoneNo", PHONE);
        debitCard.put("province", "440000");
        debitCard.put("city", "440100");
        putBank(debitCard, "ICBC");
        debitCard.put("openBankName", "中国工商银行营业部");
        debitCard.put("alliedBankCode", "10244010000");
        Map<String, Object> card = new HashMap<>();
        card.put("bankAccountNo", "6222020000001111");
        card.put("bankAccountName", "张三");
        card.put("mobile", PHONE);
        cards.add(newCard(card));
        Calendar lastMonth = Calendar.getInstance(CHINA);
        lastMonth.add(Calendar.MONTH, -1);
        order(150, "UNION", "SUCCESS", lastMonth.getTime());
        order(200, "WECHAT", "SUCCESS", new Date());
        order(300, "QUICK", "SUCCESS", new Date());
        order(50, "ALIPAY", "WAITPAY", new Date());
        customer("10000021", "老王便利店", "13900139001", "TRUE", null);
        customer("10000022", "小李水果店", "13900139002", "AUDIT_REJECT", "门店照片不清晰");
    }

    private void notice(String title, String content, String priority, String read) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("title", title);
        n.put("content", content);
        n.put("priority", priority);
        n.put("readStatus", read);
        n.put("createTime", timeFormat.format(new Date()));
        notices.add(n);
    }

    private Map<String, Object> customer(String no, String name, String phone, String status, String rejectReason) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("customerNo", no);
        c.put("shortName", name);
        c.put("fullName", name);
        c.put("phoneNo", phone);
        c.put("status", status);
        c.put("rejectReason", rejectReason);
        c.put("promotionCustomerNo", CUSTOMER_NO);
        c.put("isBind", "N");
        c.put("createTime", timeFormat.format(new Date()));
        customers.add(c);
        return c;
    }

    private static void putBank(Map<String, Object> map, String bankCode) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankCode)) {
                map.put("bankCode", bank[0]);
                map.put("bankName", bank[1]);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.endsWith("app.action")) {
                String page = path.substring(path.lastIndexOf('/') + 1);
                reply(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + page + "</h1></body></html>");
                return;
            }
            Map<String, String> form = new HashMap<>();
            int files = readForm(exchange, form);
            String data = form.get("data");
            Map<String, Object> out;
            if (data == null || !Md5Util.hmacSign(data, HttpSender.getMacKey()).equals(form.get("mac"))) {
                out = fail("999999", "报文校验失败");
            } else {
                Map<String, Object> body = gson.fromJson(DesUtil.decriptDES(data, HttpSender.getDataKey()),
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
                synchronized (this) {
                    out = answer(form.get("businessCode"), body, form, files);
                }
            }
            String json = gson.toJson(out);
            String enc = DesUtil.encryptDES(json, HttpSender.getDataKey());
            Map<String, String> envelope = new HashMap<>();
            envelope.put("data", enc);
            envelope.put("mac", Md5Util.hmacSign(enc, HttpSender.getMacKey()));
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
        } catch (Exception e) {
            reply(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private Map<String, Object> answer(String code, Map<String, Object> in, Map<String, String> form, int files) {
        if (code == null) {
            return fail("999998", "缺少业务码");
        }
        if (!code.equals("1001") && !code.equals("1002") && !code.equals("1003")
                && (token == null || !token.equals(form.get("token")))) {
            return fail("100100", "登录已失效，请重新登录");
        }
        switch (code) {
            case "1001":
                return login(str(in, "username"), str(in, "password"));
            case "1002":
                if (!PHONE.equals(str(in, "username"))) return fail("100200", "用户不存在");
                if (!checkSms(in, PHONE)) return fail("100201", "验证码错误");
                password = str(in, "newPassword");
                failTimes = 0;
                return ok();
            case "1003":
            case "1023":
                return sendSms(str(in, "phoneNo"));
            case "1004":
            case "1005":
                return createOrder(in, code.equals("1004") ? str(in, "payType") : "1".equals(str(in, "payIndex")) ? "QUICK2" : "QUICK");
            case "1006":
                return quickPay(in);
            case "1008": {
                Map<String, Object> r = ok();
                boolean newer = compareVersion(newestVersion, form.get("version")) > 0;
                r.put("needUpdate", newer ? "Y" : "N");
                if (newer) {
                    Map<String, Object> v = new HashMap<>();
                    v.put("content", "新版本 " + newestVersion);
                    v.put("forceUpdate", "FALSE");
                    v.put("url", base + "download.html");
                    r.put("updateVersion", v);
                }
                return r;
            }
            case "1009": {
                Map<String, Object> r = ok();
                r.put("bulletins", notices);
                return r;
            }
            case "1010": {
                List<Map<String, Object>> mine = new ArrayList<>(orders);
                Collections.reverse(mine);
                Map<String, Object> r = ok();
                r.put("orders", page(mine, num(in, "pageNum", 1), num(in, "pageSize", 10)));
                r.put("totalRecords", mine.size());
                return r;
            }
            case "1011":
                return bindCode(str(in, "customerNo"), str(in, "codeNo"));
            case "1013": {
                Map<String, Object> r = ok();
                r.put("banks", page(cards, num(in, "pageNum", 1), num(in, "pageSize", 10)));
                return r;
            }
            case "1014":
                return bindCard(in);
            case "1015": {
                Map<String, Object> r = ok();
                r.putAll(debitCard);
                return r;
            }
            case "1016":
                for (String key : new String[]{"bankAccountName", "bankAccountNo", "openBankName", "alliedBankCode", "province", "city", "phoneNo"}) {
                    debitCard.put(key, str(in, key));
                }
                putBank(debitCard, str(in, "bankCode"));
                return ok();
            case "1017": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] bank : BANKS) {
                    Map<String, Object> b = new HashMap<>();
                    putBank(b, bank[0]);
                    list.add(b);
                }
                Map<String, Object> r = ok();
                r.put("list", list);
                return r;
            }
            case "1018":
                return branches(in);
            case "1019":
                for (Map<String, Object> card : cards) {
                    if (String.valueOf(card.get("id")).equals(String.valueOf(num(in, "id", -1)))) {
                        cards.remove(card);
                        return ok();
                    }
                }
                return fail("101900", "银行卡不存在");
            case "1020": {
                Map<String, Object> r = ok();
                r.put("customerNo", CUSTOMER_NO);
                r.put("supportedPayType", PAY_TYPES);
                return r;
            }
            case "1021":
                return profit(str(in, "month"));
            case "1022":
                return myCustomers(in);
            case "1024":
            case "1025":
            case "1026":
                return upload(code, in, files);
            default:
                return fail("999997", "不支持的业务码" + code);
        }
    }

    private Map<String, Object> login(String phone, String pwd) {
        if (!PHONE.equals(phone)) {
            return fail("100110", "用户不存在");
        }
        if (failTimes >= MAX_FAIL_TIMES) {
            return fail("100112", "密码错误次数过多，账户已锁定");
        }
        if (!password.equals(pwd)) {
            failTimes++;
            Map<String, Object> r = fail("100111", "密码错误，剩余尝试次数" + (MAX_FAIL_TIMES - failTimes));
            r.put("failTimes", failTimes);
            r.put("maxFailTimes", MAX_FAIL_TIMES);
            return r;
        }
        failTimes = 0;
        token = UUID.randomUUID().toString();
        int unread = 0;
        for (Map<String, Object> n : notices) {
            if (!"TRUE".equals(n.get("readStatus"))) unread++;
        }
        Map<String, Object> r = ok();
        r.put("token", token);
        r.put("customerNo", CUSTOMER_NO);
        r.put("fullName", "简约付体验商户");
        r.put("shortName", "简约付体验店");
        r.put("phoneNo", PHONE);
        r.put("status", status);
        r.put("grade", "BETTER");
        r.put("isPoorPassword", "N");
        r.put("failTimes", 0);
        r.put("maxFailTimes", MAX_FAIL_TIMES);
        r.put("orderMinAmt", 1.0);
        r.put("unReadBulletins", unread);
        r.put("createTime", "2026-01-01 09:00:00");
        r.put("registerFrom", "APP");
        r.put("totalMonthComm", money(comm(chinaFormat("yyyyMM").format(new Date()), null)));
        r.put("shareUrl", base + "share.html");
        r.put("creditPromotionUrl", base + "credit.html");
        r.put("bjdPromotionUrl", base + "bjd.html");
        r.put("bycPromotionUrl", base + "byc.html");
        return r;
    }

    private Map<String, Object> sendSms(String phone) {
        if (phone == null || !phone.matches("^1[0-9]{10}$")) {
            return fail("100300", "手机号格式不正确");
        }
        String sms = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        smsKeys.put(key, new String[]{phone, sms});
        smsLog.put(phone, sms);
        System.out.println("[PayServer] SMS to " + phone + ": " + sms);
        Map<String, Object> r = ok();
        r.put("smsKey", key);
        return r;
    }

    private boolean checkSms(Map<String, Object> in, String phone) {
        String[] sent = smsKeys.get(str(in, "smsKey"));
        return sent != null && (phone == null || sent[0].equals(phone)) && sent[1].equals(str(in, "captcha"));
    }

    private Map<String, Object> createOrder(Map<String, Object> in, String payType) {
        long fen = Math.round(Double.parseDouble(str(in, "amount")));
        if (fen <= 0 || !PAY_TYPES.contains(payType)) {
            return fail("100400", "金额或支付方式不正确");
        }
        String orderNo = order(fen / 100.0, payType, "WAITPAY", new Date());
        Map<String, Object> r = ok();
        r.put("orderNo", orderNo);
        r.put("customerNo", CUSTOMER_NO);
        r.put("amount", (double) fen);
        r.put("payType", payType);
        r.put("payUrl", base + "pay.action?orderNo=" + orderNo);
        return r;
    }

    private String order(double amount, String payType, String status, Date time) {
        Map<String, Object> order = new LinkedHashMap<>();
        String orderNo = chinaFormat("yyyyMMddHHmmss").format(time) + String.format("%04d", nextId++);
        order.put("orderNo", orderNo);
        order.put("customerNo", CUSTOMER_NO);
        order.put("amount", amount);
        order.put("fee", "SUCCESS".equals(status) ? fee(amount) : 0.0);
        order.put("payType", payType);
        order.put("status", status);
        order.put("createTime", timeFormat.format(time));
        orders.add(order);
        return orderNo;
    }

    private Map<String, Object> quickPay(Map<String, Object> in) {
        Map<String, Object> order = null;
        for (Map<String, Object> o : orders) {
            if (o.get("orderNo").equals(str(in, "orderNo"))) order = o;
        }
        if (order == null || !"WAITPAY".equals(order.get("status"))) {
            return fail("100600", "订单不存在或已支付");
        }
        Map<String, Object> card = null;
        if ("Y".equals(str(in, "isNewCardPay"))) {
            card = newCard(in);
            if (card == null) return fail("100601", "暂不支持该银行卡");
        } else {
            for (Map<String, Object> c : cards) {
                if (String.valueOf(c.get("id")).equals(String.valueOf(num(in, "id", -1)))) card = c;
            }
            if (card == null) return fail("100602", "银行卡不存在");
        }
        if (str(in, "captcha") == null) {
            return sendSms((String) card.get("mobile"));
        }
        String sent = smsLog.get(card.get("mobile"));
        if (!str(in, "captcha").equals(sent)) {
            order.put("status", "FAIL");
            return fail("100603", "短信验证码错误，支付失败");
        }
        smsLog.remove(card.get("mobile"));
        if ("Y".equals(str(in, "isNewCardPay")) && "Y".equals(str(in, "rememberCard"))) {
            cards.add(card);
        }
        double amount = (Double) order.get("amount");
        order.put("status", "SUCCESS");
        order.put("fee", fee(amount));
        Map<String, Object> r = ok();
        r.put("orderNo", order.get("orderNo"));
        r.put("customerNo", CUSTOMER_NO);
        r.put("amount", amount * 100);
        r.put("payType", order.get("payType"));
        return r;
    }

    private Map<String, Object> newCard(Map<String, Object> in) {
        String no = str(in, "bankAccountNo");
        for (String[] bank : BANKS) {
            if (no != null && no.startsWith(bank[2])) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", nextId++);
                putBank(card, bank[0]);
                card.put("bankAccountNo", no);
                card.put("bankAccountName", str(in, "bankAccountName"));
                card.put("mobile", str(in, "mobile"));
                card.put("cardType", str(in, "cvn2") != null ? "CREDIT" : "DEBIT");
                return card;
            }
        }
        return null;
    }

    private Map<String, Object> bindCard(Map<String, Object> in) {
        Map<String, Object> card = newCard(in);
        if (card == null) {
            return fail("101400", "暂不支持该银行卡");
        }
        for (Map<String, Object> c : cards) {
            if (c.get("bankAccountNo").equals(card.get("bankAccountNo"))) return fail("101401", "该银行卡已绑定");
        }
        cards.add(card);
        return ok();
    }

    private Map<String, Object> bindCode(String customerNo, String codeNo) {
        if (codeNo == null || codeNo.isEmpty()) return fail("101100", "收款码不正确");
        if (boundCodes.containsKey(codeNo) && !boundCodes.get(codeNo).equals(customerNo)) {
            return fail("101101", "该收款码已被绑定");
        }
        for (Map<String, Object> c : customers) {
            if (c.get("customerNo").equals(customerNo)) {
                boundCodes.put(codeNo, customerNo);
                c.put("isBind", "Y");
                return ok();
            }
        }
        return fail("101102", "商户不存在");
    }

    private Map<String, Object> branches(Map<String, Object> in) {
        String bankCode = str(in, "bankCode"), city = str(in, "city");
        String key = str(in, "bankName") == null ? "" : str(in, "bankName").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            if (!bank[0].equals(bankCode) || city == null) continue;
            for (int i = 0; i < BRANCHES.length; i++) {
                String name = bank[1] + BRANCHES[i];
                if (!name.contains(key)) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("name", name);
                b.put("bankCode", bank[0]);
                b.put("alliedBankCode", bank[3] + city.substring(0, 4) + "1000" + i);
                list.add(b);
            }
        }
        Map<String, Object> r = ok();
        r.put("list", page(list, num(in, "pageNum", 1), num(in, "pageSize", 10)));
        return r;
    }

    /** the commission of a month (yyyyMM) from its paid orders, of one day (yyyy-MM-dd) when day is given */
    private double comm(String month, String day) {
        double sum = 0;
        for (Map<String, Object> o : orders) {
            String time = (String) o.get("createTime");
            if ("SUCCESS".equals(o.get("status")) && time.replace("-", "").startsWith(month) && (day == null || time.startsWith(day))) {
                sum += (Double) o.get("amount") * COMM_RATE;
            }
        }
        return sum;
    }

    private Map<String, Object> profit(String month) {
        if (month == null || !month.matches("\\d{6}")) return fail("102100", "月份不正确");
        List<Map<String, Object>> days = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            String day = ((String) o.get("createTime")).substring(0, 10);
            if ("SUCCESS".equals(o.get("status")) && day.replace("-", "").startsWith(month) && !seen.contains(day)) {
                seen.add(day);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("date", day);
                d.put("comm", money(comm(month, day)));
                days.add(d);
            }
        }
        Map<String, Object> r = ok();
        r.put("date", month);
        r.put("total", money(comm(month, null)));
        r.put("list", days);
        return r;
    }

    private Map<String, Object> myCustomers(Map<String, Object> in) {
        boolean direct = !"INDIRECT".equals(str(in, "promotionType"));
        List<String> mine = new ArrayList<>();
        for (Map<String, Object> c : customers) {
            if (CUSTOMER_NO.equals(c.get("promotionCustomerNo"))) mine.add((String) c.get("customerNo"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : customers) {
            boolean isMine = CUSTOMER_NO.equals(c.get("promotionCustomerNo"));
            boolean isSub = mine.contains(c.get("promotionCustomerNo"));
            if ((direct ? isMine : isSub) && c.get("status").equals(str(in, "status"))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("monthAmount", "0.00");
                row.put("totalAmount", "0.00");
                list.add(row);
            }
        }
        int size = num(in, "pageSize", 10);
        Map<String, Object> r = ok();
        r.put("list", page(list, num(in, "currentPage", 1), size));
        r.put("totalCount", String.valueOf(list.size()));
        r.put("totalPage", String.valueOf((list.size() + size - 1) / size));
        r.put("currentPage", String.valueOf(num(in, "currentPage", 1)));
        r.put("pageSize", String.valueOf(size));
        return r;
    }

    private Map<String, Object> upload(String code, Map<String, Object> in, int files) {
        if (files < 3) {
            return fail("102400", "请上传三张照片");
        }
        if (code.equals("1025")) {
            for (Map<String, Object> c : customers) {
                if (c.get("customerNo").equals(str(in, "promotionCustomerNo"))) {
                    c.put("status", "WAIT_AUDIT");
                    c.put("rejectReason", null);
                    return ok();
                }
            }
            return fail("102500", "商户不存在");
        }
        if (!checkSms(in, str(in, "phoneNo"))) {
            return fail("102401", "验证码错误");
        }
        if (code.equals("1026")) {
            status = "WAIT_AUDIT";
            return ok();
        }
        Map<String, Object> c = customer(String.valueOf(10000100 + nextId++), str(in, "shortName"), str(in, "phoneNo"), "WAIT_AUDIT", null);
        c.put("address", str(in, "address"));
        c.put("linkman", str(in, "linkman"));
        c.put("idNo", str(in, "idNo"));
        c.put("bankAccountName", str(in, "bankAccountName"));
        c.put("bankAccountNo", str(in, "bankAccountNo"));
        c.put("openBankName", str(in, "openBankName"));
        return ok();
    }

    private static SimpleDateFormat chinaFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(CHINA);
        return format;
    }

    private static double fee(double amount) {
        return Math.round(amount * FEE_RATE * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p - q;
        }
        return 0;
    }

    private static String str(Map<String, Object> in, String key) {
        Object v = in == null ? null : in.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    private static int num(Map<String, Object> in, String key, int def) {
        String v = str(in, key);
        return v == null ? def : (int) Double.parseDouble(v);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("retCode", "000000");
        r.put("retMessage", "成功");
        return r;
    }

    private static Map<String, Object> fail(String code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("retCode", code);
        r.put("retMessage", message);
        return r;
    }

    /** reads a urlencoded or multipart form into fields; returns the number of files it held */
    private static int readForm(HttpExchange exchange, Map<String, String> form) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return 0;
        }
        int files = 0;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                if (!value.isEmpty()) files++;
            } else {
                form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
