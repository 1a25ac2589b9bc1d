// Stand-in for the app's shop server (the server behind Constants.BASE_URL, which no registry
// serves): the in-memory data of the small working replacement, loaded at start from
// stubs/server/seed.json (or the file named by -Dserver.seed) and changed only by requests.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All the server's data. Gson fills the seeded fields; the rest are built by init(). */
final class Store {

    // ---- seeded data ----
    Config config = new Config();
    List<Category> categories = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<String> keywords = new ArrayList<>();
    List<City> hotCities = new ArrayList<>();
    List<IpRow> ipTable = new ArrayList<>();
    List<String> refundReasons = new ArrayList<>();
    List<Page> pages = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<User> users = new ArrayList<>();

    // ---- runtime data ----
    transient List<Order> orders = new ArrayList<>();
    transient Map<String, Code> codes = new HashMap<>();
    transient Map<String, byte[]> uploads = new LinkedHashMap<>();
    transient Map<String, Recharge> recharges = new LinkedHashMap<>();
    transient List<Map<String, Object>> feedbacks = new ArrayList<>();
    transient int nextId = 10000;
    transient final SecureRandom random = new SecureRandom();

    static class Config {
        String baseUrl = "http://127.0.0.1:18080/";
        String serviceTel = "";
        int payTimeoutMinutes = 1440;
        int codeMinutes = 10;
        int remindMinutes = 10;
        int pageSize = 10;
        String wxAppId = "", wxPartnerId = "", wxApiKey = "";
        Map<String, Object> version = new LinkedHashMap<>();
    }

    static class Category { int id; String topic, pic; List<Category> subs = new ArrayList<>(); }

    static class Shop {
        int id;
        String topic, pic, headerpic, bgpic, tel, address, user, date, intro, postage = "0", enabled = "1";
        List<String> honor = new ArrayList<>();
    }

    static class Product {
        int id, shop, cat, stock, sellcount;
        String name, slogan, slogan2, units, price, marketprice, productno, detail;
        boolean inquiry;
        List<String> pics = new ArrayList<>();
        List<Attr> attrs = new ArrayList<>();
        List<AttrPrice> prices = new ArrayList<>();
    }

    /** An attribute (颜色) with its values (白色, 米黄); a value has only id and topic. */
    static class Attr { int id; String topic; List<Attr> values = new ArrayList<>(); }

    static class AttrPrice { String key, price, prono; int stock; }

    static class Banner { int scene, parameter; String topic, pic, linkurl; }

    static class City { String province, city; }

    static class IpRow { String ip, country, area, region, city, county, isp; }

    static class Page { String path, title, body; }

    static class Comment {
        int id, gid, aid, userid, score, anonymous, ago;
        String user, userface, content, date, pic = "", attr, price, sn;
    }

    static class User {
        int userid;
        String user, pass, paypass, phone, realname, identity = "1", userface = "", amount = "0.00";
        Auth personal = new Auth(), company = new Auth();
        List<Address> addresses = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<Collect> collections = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<Record> records = new ArrayList<>();
        List<Order> orders = new ArrayList<>(); // seed only; moved to Store.orders by init()
    }

    static class Auth { int state = -1; String name = "", pic = ""; }

    static class Address {
        int id;
        boolean isdefault;
        String name, phone, pname, cname, rname, address, date;
    }

    static class Invoice {
        int id, type = 1;
        boolean isdefault;
        String header, name, phone, pname, cname, rname, sname, address, taxnumber, taxpayerno,
                companyaddress, companytel, companybankname, companybankcard, openpermit;
    }

    static class CartLine { int id, gid, count; String key; boolean hidden; }

    static class Collect { int id, gid; String attr, date; }

    /** type 1: a message; type 2: a logistics notification (topic, goods, driver, phone, sn, pic). */
    static class Msg {
        int id, type = 1, ago;
        boolean read;
        String content, date, topic, goods, driver, phone, sn, pic;
    }

    static class Record { String name, price, amount, date; int ago; }

    static class Recharge { String sn, price, prepayid; int userid; boolean paid; }

    static class Code { String code; long at; }

    static class Driver { String name, face, carnumber, tel; }

    static class Track { String date, text; int ago; }

    static class Line {
        int aid, gid, count;
        String key, name, attr, price, units, pic;
        boolean commented;
    }

    /** status: 1 wait pay, 2 wait post, 3 shipped, 4 received, 5 timed out, 6 done (commented). */
    static class Order {
        String sn, batch, created, paytime, shiptime, receivetime, prepayid;
        int userid, shop, status = 1, delivery = 3, invoiceId, ageMinutes;
        long createdMs, remindMs;
        int refund; // cs_statue: 0 none, 1 applied, 2 refunded, 3 refused (may apply again)
        String refundReason, refundPic;
        boolean inquiry;
        List<Line> lines = new ArrayList<>();
        String freight = "0.00", goods = "0.00", payamount = "0.00";
        String receiver = "", mobile = "", address = "", remark = "", servicetime = "";
        String invoicetype = "", invoicetopic = "", pickupcode = "", pickuppic = "", toaddress = "";
        int isrepair, repairstate;
        String repairprice = "0.00", repairsn = "";
        Driver driver;
        List<Track> tracks = new ArrayList<>();
    }

    // ---- loading ----

    static Store load() {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.init();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed " + path + ": " + e, e);
        }
    }

    /** Prices the seeded orders from the catalog, dates them relative to now and files them. */
    private void init() {
        long now = System.currentTimeMillis();
        for (User u : users) {
            for (Order o : u.orders) {
                o.userid = u.userid;
                o.createdMs = now - o.ageMinutes * 60000L;
                o.created = time(o.createdMs);
                BigDecimal goods = BigDecimal.ZERO;
                for (Line l : o.lines) {
                    Product p = product(l.gid);
                    l.aid = ++nextId;
                    l.key = normKey(p, l.key);
                    l.name = p.name;
                    l.attr = attrText(p, l.key);
                    l.price = fmt(unitPrice(p, l.key));
                    l.units = p.units;
                    l.pic = img(p.pics.isEmpty() ? "" : p.pics.get(0));
                    l.commented = o.status == 6;
                    goods = goods.add(unitPrice(p, l.key).multiply(BigDecimal.valueOf(l.count)));
                }
                Shop shop = shop(o.shop);
                o.goods = fmt(goods);
                o.freight = o.delivery == 3 ? fmt(money(shop.postage)) : "0.00";
                o.payamount = fmt(goods.add(money(o.freight)).add(o.repairstate == 2 ? money(o.repairprice) : BigDecimal.ZERO));
                if (o.batch == null) o.batch = o.sn;
                if (o.servicetime.isEmpty()) o.servicetime = new SimpleDateFormat("yyyy年M月d日").format(new Date(o.createdMs + 2 * 86400000L));
                if (o.status != 1 && o.status != 5) o.paytime = time(o.createdMs + 5 * 60000L);
                if (o.delivery == 1) o.toaddress = shop.address;
                Address a = defaultAddress(u);
                if (a != null) {
                    o.receiver = a.name;
                    o.mobile = a.phone;
                    o.address = a.pname + a.cname + a.rname + a.address;
                }
                for (Track t : o.tracks) t.date = time(now - t.ago * 60000L);
                if (o.status >= 3 && o.status != 5 && !o.tracks.isEmpty()) o.shiptime = o.tracks.get(Math.min(2, o.tracks.size() - 1)).date;
                if ((o.status == 4 || o.status == 6) && !o.tracks.isEmpty())
                    o.receivetime = o.tracks.get(o.tracks.size() - 1).date;
                orders.add(o);
            }
            u.orders = new ArrayList<>();
            for (Msg m : u.messages) {
                if (m.id == 0) m.id = ++nextId;
                if (m.date == null) m.date = time(now - m.ago * 60000L);
            }
            for (Record r : u.records) if (r.date == null) r.date = time(now - r.ago * 60000L);
            u.messages.sort((a, b) -> b.date.compareTo(a.date));
            u.records.sort((a, b) -> b.date.compareTo(a.date));
            for (CartLine c : u.cart) {
                if (c.id == 0) c.id = ++nextId;
                c.key = normKey(product(c.gid), c.key);
            }
        }
        for (Comment c : comments) {
            if (c.id == 0) c.id = ++nextId;
            if (c.date == null) c.date = time(now - c.ago * 60000L);
        }
    }

    // ---- lookups ----

    User user(String userid) {
        int id = toInt(userid, -1);
        for (User u : users) if (u.userid == id) return u;
        throw new ShopServer.Refusal("账号不存在，请重新登录");
    }

    User userByName(String name) {
        for (User u : users) if (u.user.equals(name) || u.phone.equals(name)) return u;
        return null;
    }

    Product product(int id) {
        Product p = findProduct(id);
        if (p == null) throw new ShopServer.Refusal("商品不存在或已下架");
        return p;
    }

    Product findProduct(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        throw new ShopServer.Refusal("店铺不存在");
    }

    /** The top-level category holding id (itself when id is top-level), or null. */
    Category topCategory(int id) {
        for (Category c : categories) {
            if (c.id == id) return c;
            for (Category sub : c.subs) if (sub.id == id) return c;
        }
        return null;
    }

    String categoryName(int id) {
        for (Category c : categories) {
            if (c.id == id) return c.topic;
            for (Category sub : c.subs) if (sub.id == id) return sub.topic;
        }
        return "";
    }

    Address defaultAddress(User u) {
        for (Address a : u.addresses) if (a.isdefault) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    // ---- product attributes and prices ----

    /** The product's price key for attrid (value ids sorted and joined by "_"), checked. */
    String normKey(Product p, String attrid) {
        if (p.attrs.isEmpty()) return "";
        if (attrid == null || attrid.trim().isEmpty()) throw new ShopServer.Refusal("请选择商品规格");
        String[] parts = attrid.trim().split("[_,|]");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) ids[i] = toInt(parts[i], -1);
        Arrays.sort(ids);
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() == 0 ? "" : "_").append(id);
        if (priceOf(p, sb.toString()) == null) throw new ShopServer.Refusal("所选规格不存在");
        return sb.toString();
    }

    AttrPrice priceOf(Product p, String key) {
        for (AttrPrice ap : p.prices) if (ap.key.equals(key)) return ap;
        return null;
    }

    BigDecimal unitPrice(Product p, String key) {
        AttrPrice ap = p.attrs.isEmpty() ? null : priceOf(p, key);
        return money(ap != null ? ap.price : p.price);
    }

    int stock(Product p, String key) {
        AttrPrice ap = p.attrs.isEmpty() ? null : priceOf(p, key);
        return ap != null ? ap.stock : p.stock;
    }

    void addStock(Product p, String key, int delta) {
        AttrPrice ap = p.attrs.isEmpty() ? null : priceOf(p, key);
        if (ap != null) ap.stock += delta;
        else p.stock += delta;
    }

    int totalStock(Product p) {
        if (p.attrs.isEmpty()) return p.stock;
        int n = 0;
        for (AttrPrice ap : p.prices) n += ap.stock;
        return n;
    }

    /** The lowest price over the product's attribute combinations. */
    BigDecimal webprice(Product p) {
        BigDecimal min = null;
        if (!p.attrs.isEmpty())
            for (AttrPrice ap : p.prices) if (min == null || money(ap.price).compareTo(min) < 0) min = money(ap.price);
        return min != null ? min : money(p.price);
    }

    /** e.g. "颜色:白色 容量:5L" */
    String attrText(Product p, String key) {
        if (key == null || key.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : key.split("_")) {
            int id = toInt(part, -1);
            for (Attr a : p.attrs)
                for (Attr v : a.values)
                    if (v.id == id) sb.append(sb.length() == 0 ? "" : " ").append(a.topic).append(':').append(v.topic);
        }
        return sb.toString();
    }

    // ---- orders ----

    /** Marks an unpaid order timed out once its payment time has run out. */
    Order touch(Order o) {
        if (o.status == 1 && System.currentTimeMillis() - o.createdMs > config.payTimeoutMinutes * 60000L) o.status = 5;
        return o;
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.userid == u.userid) list.add(touch(o));
        list.sort((a, b) -> Long.compare(b.createdMs, a.createdMs));
        return list;
    }

    Order order(User u, String sn) {
        if (sn == null || sn.trim().isEmpty()) throw new ShopServer.Refusal("缺少订单编号");
        for (Order o : orders) if (o.userid == u.userid && o.sn.equals(sn.trim())) return touch(o);
        throw new ShopServer.Refusal("订单不存在");
    }

    /** The orders named by a list of order numbers separated by "," or "|". */
    List<Order> orderList(User u, String snlist) {
        if (snlist == null || snlist.trim().isEmpty()) throw new ShopServer.Refusal("缺少订单编号");
        List<Order> list = new ArrayList<>();
        for (String sn : snlist.split("[,|]")) if (!sn.trim().isEmpty()) list.add(order(u, sn));
        return list;
    }

    String newSn(String prefix) {
        String sn;
        do {
            sn = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(4);
        } while (snTaken(sn));
        return sn;
    }

    private boolean snTaken(String sn) {
        for (Order o : orders) if (o.sn.equals(sn) || sn.equals(o.repairsn)) return true;
        return recharges.containsKey(sn);
    }

    // ---- account side effects ----

    void message(User u, String content) {
        Msg m = new Msg();
        m.id = ++nextId;
        m.content = content;
        m.date = now();
        u.messages.add(0, m);
    }

    void notice(User u, Order o, String topic) {
        Msg m = new Msg();
        m.id = ++nextId;
        m.type = 2;
        m.topic = topic;
        m.content = topic;
        StringBuilder goods = new StringBuilder();
        for (Line l : o.lines) goods.append(goods.length() == 0 ? "" : "、").append(l.name).append('x').append(l.count);
        m.goods = goods.toString();
        m.driver = o.driver != null ? o.driver.name : "";
        m.phone = o.driver != null ? o.driver.tel : shop(o.shop).tel;
        m.sn = o.sn;
        m.pic = o.lines.isEmpty() ? "" : o.lines.get(0).pic;
        m.date = now();
        u.messages.add(0, m);
    }

    /** Changes the balance by delta and writes the balance record line. */
    void balance(User u, String name, BigDecimal delta) {
        u.amount = fmt(money(u.amount).add(delta));
        Record r = new Record();
        r.name = name;
        r.price = fmt(delta);
        r.amount = u.amount;
        r.date = now();
        u.records.add(0, r);
    }

    // ---- verification codes: random 4 digits per kind and phone ----

    String issueCode(String kind, String phone) {
        Code c = new Code();
        c.code = digits(4);
        c.at = System.currentTimeMillis();
        codes.put(kind + ":" + phone, c);
        return c.code;
    }

    /** Checks (and uses up) the code issued for phone; a null code only checks that one was issued. */
    void useCode(String kind, String phone, String code) {
        Code c = codes.get(kind + ":" + phone);
        if (c == null) throw new ShopServer.Refusal("请先获取验证码");
        if (System.currentTimeMillis() - c.at > config.codeMinutes * 60000L) throw new ShopServer.Refusal("验证码已过期，请重新获取");
        if (code != null && !c.code.equals(code.trim())) throw new ShopServer.Refusal("验证码不正确");
        codes.remove(kind + ":" + phone);
    }

    // ---- uploads: pictures arrive as Base64 text in form fields ----

    /** Keeps an uploaded picture and answers its URL; a URL given as is stays as it is. */
    String upload(String text) {
        if (text == null || text.trim().isEmpty() || text.trim().equals("n")) return "";
        String t = text.trim();
        if (t.startsWith("http://") || t.startsWith("https://")) return t;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(t);
        } catch (IllegalArgumentException e) {
            throw new ShopServer.Refusal("图片格式不正确，请重新选择图片");
        }
        if (bytes.length == 0) throw new ShopServer.Refusal("图片格式不正确，请重新选择图片");
        String name = (++nextId) + ".jpg";
        uploads.put(name, bytes);
        return config.baseUrl + "Public/upload/" + name;
    }

    // ---- small helpers ----

    String img(String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("http") ? path : config.baseUrl + path;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s == null || s.trim().isEmpty() ? "0" : s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ShopServer.Refusal("金额格式不正确");
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }
}
