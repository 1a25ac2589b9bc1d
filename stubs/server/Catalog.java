// Stand-in for the app's shop server (which no registry serves): the catalog side - home page,
// categories, search, products, shops, product comments, hot cities, version check, the pages the
// app opens under ROOT_URL, and the IP-to-region lookup that homemodule's AddressApi calls.
package server;

import server.ShopServer.Handler;
import server.ShopServer.Raw;
import server.ShopServer.Req;
import server.Store.Category;
import server.Store.Comment;
import server.Store.Product;
import server.Store.Shop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ShopServer.m;
import static server.ShopServer.s;

final class Catalog {

    static void routes(Map<String, Handler> t) {
        t.put("Index/getBanner", Catalog::banners);
        t.put("Index/getCtagList", r -> {
            List<Object> list = new ArrayList<>();
            for (Category c : r.s.categories) list.add(m("Id", String.valueOf(c.id), "pic", r.s.img(c.pic), "topic", c.topic));
            return list;
        });
        t.put("Index/getBrandList", r -> {
            List<Object> list = new ArrayList<>();
            for (Shop sh : r.page(r.s.shops)) list.add(shopRow(r.s, sh));
            return list;
        });
        t.put("Index/getBrandProduct", r -> {
            List<Object> list = new ArrayList<>();
            for (Product p : r.page(r.s.products)) list.add(productRow(r.s, p));
            return list;
        });
        t.put("Index/hotCity", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.City c : r.s.hotCities) list.add(m("province", c.province, "city", c.city));
            return list;
        });
        t.put("Index/getBrandItem", Catalog::shopDetails);
        t.put("Index/getVersion", r -> r.s.config.version);
        t.put("Product/getKeyword", r -> {
            List<Object> list = new ArrayList<>();
            for (String k : r.s.keywords) {
                if (list.size() >= r.num("limit", 10)) break;
                list.add(m("scene", 0, "topic", k, "pic", "", "parameter", 0, "linkurl", ""));
            }
            return list;
        });
        t.put("Product/getCategory", r -> categoryTree(r.s));
        t.put("Product/proSearch", r -> {
            List<Object> brands = new ArrayList<>();
            for (Shop sh : r.s.shops) brands.add(m("Id", String.valueOf(sh.id), "topic", sh.topic, "pic", r.s.img(sh.pic)));
            return m("ctagdata", categoryTree(r.s), "branddata", brands);
        });
        t.put("Product/getProduct", Catalog::search);
        t.put("Product/Item", Catalog::item);
        t.put("Product/getBusiness", Catalog::shopHome);
        t.put("Product/proComment", Catalog::productComments);
        t.put("Mobile/Product/detail.html", Catalog::detailPage);
        t.put("service/getIpInfo.php", Catalog::ipInfo);
    }

    private static Object banners(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : r.s.banners)
            list.add(m("scene", b.scene, "topic", s(b.topic), "pic", r.s.img(b.pic), "parameter", b.parameter,
                    "linkurl", r.s.img(b.linkurl)));
        return list;
    }

    static List<Object> categoryTree(Store s) {
        List<Object> list = new ArrayList<>();
        for (Category c : s.categories) {
            List<Object> subs = new ArrayList<>();
            for (Category sub : c.subs) subs.add(m("Id", String.valueOf(sub.id), "topic", sub.topic));
            list.add(m("Id", String.valueOf(c.id), "topic", c.topic, "pic", s.img(c.pic), "mdata", subs));
        }
        return list;
    }

    /** A shop as HomeProductBean and as a brand row of ShopListResultBean. */
    private static Map<String, Object> shopRow(Store s, Shop sh) {
        return m("Id", String.valueOf(sh.id), "topic", sh.topic, "pic", s.img(sh.pic), "tel", sh.tel,
                "address", sh.address, "bgpic", s.img(sh.bgpic));
    }

    /** A product as a row of ShopListResultBean, HomeProductGoodBean and the shop lists. */
    static Map<String, Object> productRow(Store s, Product p) {
        Shop sh = s.shop(p.shop);
        return m("Id", String.valueOf(p.id), "pic", s.img(first(p.pics)),
                "productname", p.name, "sellcount", String.valueOf(p.sellcount), "webprice", Store.fmt(s.webprice(p)),
                "units", p.units, "cname", s.categoryName(p.cat), "freight", freightText(sh), "slogan", s(p.slogan),
                "brandid", String.valueOf(sh.id), "brandname", sh.topic, "tel", sh.tel, "address", sh.address);
    }

    static String freightText(Shop sh) {
        return Store.money(sh.postage).signum() == 0 ? "包邮" : "运费¥" + Store.fmt(Store.money(sh.postage));
    }

    static String first(List<String> list) {
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    /** Product/getProduct: filters by category, keyword, brand and price range; sorts; pages. */
    private static Object search(Req r) {
        Store s = r.s;
        String keyword = r.get("keyword");
        if ("1".equals(r.get("isBrand"))) {
            List<Shop> found = new ArrayList<>();
            for (Shop sh : s.shops) if (keyword == null || sh.topic.contains(keyword) || s(sh.intro).contains(keyword)) found.add(sh);
            List<Object> list = new ArrayList<>();
            for (Shop sh : r.page(found)) list.add(shopRow(s, sh));
            return list;
        }
        Set<Integer> ctags = ids(r.get("ctag")), mtags = ids(r.get("mtag")), brands = ids(r.get("brandid"));
        BigDecimal min = r.get("minprice") == null ? null : Store.money(r.get("minprice"));
        BigDecimal max = r.get("maxprice") == null ? null : Store.money(r.get("maxprice"));
        List<Product> found = new ArrayList<>();
        for (Product p : s.products) {
            Category top = s.topCategory(p.cat);
            int topId = top == null ? -1 : top.id;
            if (!ctags.isEmpty() && !ctags.contains(p.cat) && !ctags.contains(topId)) continue;
            if (!mtags.isEmpty() && !mtags.contains(p.cat) && !mtags.contains(topId)) continue;
            if (!brands.isEmpty() && !brands.contains(p.shop)) continue;
            BigDecimal price = s.webprice(p);
            if (min != null && price.compareTo(min) < 0) continue;
            if (max != null && max.signum() > 0 && price.compareTo(max) > 0) continue;
            if (keyword != null && !(p.name.contains(keyword) || s(p.slogan).contains(keyword)
                    || s.categoryName(p.cat).contains(keyword) || (top != null && top.topic.contains(keyword))
                    || s.shop(p.shop).topic.contains(keyword))) continue;
            found.add(p);
        }
        Comparator<Product> order = sortOrder(s, r.get("ord"), r.get("ordtype"));
        if (order != null) found.sort(order);
        List<Object> list = new ArrayList<>();
        for (Product p : r.page(found)) list.add(productRow(s, p));
        return list;
    }

    /**
     * The sort asked for. The app sends ord "1" (descending) or "2" (ascending) with ordtype
     * "price" or "sale"; the older form ord=priceAsc|priceDesc|sellDesc|addOrder is taken too.
     */
    private static Comparator<Product> sortOrder(Store s, String ord, String ordtype) {
        String field = null;
        boolean desc = true;
        for (String v : new String[]{ord, ordtype}) {
            if (v == null) continue;
            String x = v.toLowerCase();
            if (x.equals("price") || x.equals("sale")) field = x;
            else if (x.equals("2") || x.equals("asc")) desc = false;
            else if (x.equals("priceasc")) { field = "price"; desc = false; }
            else if (x.equals("pricedesc")) field = "price";
            else if (x.equals("selldesc")) field = "sale";
            else if (x.equals("addorder")) field = "new";
        }
        if (field == null) return null;
        Comparator<Product> c = field.equals("price") ? Comparator.comparing(s::webprice)
                : field.equals("sale") ? Comparator.comparingInt(p -> p.sellcount) : Comparator.comparingInt(p -> p.id);
        return desc ? c.reversed() : c;
    }

    static Set<Integer> ids(String csv) {
        Set<Integer> set = new HashSet<>();
        if (csv != null) for (String part : csv.split("[,|_]")) if (Store.toInt(part, -1) >= 0) set.add(Store.toInt(part, -1));
        return set;
    }

    /** Product/Item: ProductBean. userid "0" (or none) means nobody is logged in. */
    private static Object item(Req r) {
        Store s = r.s;
        Product p = s.product(r.num("id", -1));
        Shop sh = s.shop(p.shop);
        Store.User u = null;
        for (Store.User x : s.users) if (String.valueOf(x.userid).equals(r.get("userid"))) u = x;
        int isCollect = 0, cartCount = 0;
        if (u != null) {
            for (Store.Collect c : u.collections) if (c.gid == p.id) isCollect = 1;
            cartCount = Orders.visibleLines(u);
        }
        List<Object> attrs = new ArrayList<>();
        for (Store.Attr a : p.attrs) {
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < a.values.size(); i++)
                values.add(m("Id", String.valueOf(a.values.get(i).id), "topic", a.values.get(i).topic, "ischecked", i == 0 ? 1 : 0));
            attrs.add(m("Id", String.valueOf(a.id), "topic", a.topic, "attrList", values));
        }
        // Products of the same kind (top category), to switch between on the product page.
        List<Object> brandlist = new ArrayList<>();
        for (Product q : s.products)
            if (s.topCategory(q.cat) == s.topCategory(p.cat)) brandlist.add(m("Id", q.id, "productname", s.shop(q.shop).topic + " " + q.name, "ischecked", q.id == p.id ? 1 : 0));
        int commentCount = 0;
        for (Comment c : s.comments) if (c.gid == p.id) commentCount++;
        List<String> pics = new ArrayList<>();
        for (String pic : p.pics) pics.add(s.img(pic));
        int stock = s.totalStock(p);
        return m("Id", String.valueOf(p.id), "alertstock", stock >= 10 ? "0" : "1", "pic", s.img(first(p.pics)),
                "productname", p.name, "webprice", Store.fmt(s.webprice(p)), "marketprice", s(p.marketprice), "units", p.units,
                "stock", String.valueOf(stock), "productno", s(p.productno), "sellcount", String.valueOf(p.sellcount),
                "brandid", String.valueOf(sh.id), "attr_key_id", p.prices.isEmpty() ? "" : p.prices.get(0).key,
                "slogan2", s(p.slogan2), "slogan", s(p.slogan), "commonCount", String.valueOf(commentCount),
                "isCollect", isCollect, "cartCount", cartCount,
                "brandname", m("Id", String.valueOf(sh.id), "topic", sh.topic, "tel", sh.tel, "pic", s.img(sh.pic), "user", s(sh.user)),
                "goodstips", p.inquiry ? "该商品需询价，下单后由商家报价" : "", "freight", freightText(sh), "cname", s.categoryName(p.cat),
                "uri", s.config.baseUrl + "Mobile/Product/detail.html?id=" + p.id, "anglepic", pics, "attr", attrs,
                "attrPrice", attrPrices(p), "brandlist", brandlist);
    }

    /** The price, stock and number of each attribute combination (ProductBean's and CartAttrBean's attrPrice). */
    static List<Object> attrPrices(Product p) {
        List<Object> prices = new ArrayList<>();
        for (Store.AttrPrice ap : p.prices)
            prices.add(m("key_id", ap.key, "price", Store.fmt(Store.money(ap.price)), "stock", String.valueOf(ap.stock), "prono", s(ap.prono)));
        return prices;
    }

    /** Product/getBusiness: HomeShopBean (a shop's home: header, hot products, paged products). */
    private static Object shopHome(Req r) {
        Store s = r.s;
        Shop sh = s.shop(r.num("id", -1));
        String keyword = r.get("keyword");
        List<Product> mine = new ArrayList<>();
        for (Product p : s.products) if (p.shop == sh.id && (keyword == null || p.name.contains(keyword) || s(p.slogan).contains(keyword))) mine.add(p);
        List<Object> hot = new ArrayList<>();
        if (r.num("index", 0) == 0) {
            List<Product> byHot = new ArrayList<>(mine);
            byHot.sort(Comparator.comparingInt((Product p) -> p.sellcount).reversed());
            for (Product p : byHot.subList(0, Math.min(4, byHot.size()))) hot.add(productRow(s, p));
        }
        List<Object> recom = new ArrayList<>();
        for (Product p : r.page(mine)) recom.add(productRow(s, p));
        return m("Business", m("topic", sh.topic, "pic", s.img(sh.pic), "tel", sh.tel, "enabled", sh.enabled, "headerpic", s.img(sh.headerpic)),
                "hotData", hot, "recomData", recom);
    }

    /** Index/getBrandItem: HomeDetailsBean. */
    private static Object shopDetails(Req r) {
        Store s = r.s;
        Shop sh = s.shop(r.num("Id", r.num("id", -1)));
        List<String> honor = new ArrayList<>();
        for (String h : sh.honor) honor.add(s.img(h));
        return m("topic", sh.topic, "pic", s.img(sh.pic), "tel", sh.tel, "date", s(sh.date), "intro", s(sh.intro),
                "address", sh.address, "honor", honor);
    }

    /** Product/proComment: ProCommentBean; type 0 all, 1 good, 2 medium, 3 bad (score 1/2/3). */
    private static Object productComments(Req r) {
        Store s = r.s;
        int gid = r.num("id", -1), type = r.num("type", 0);
        s.product(gid);
        int[] counts = new int[4];
        List<Comment> found = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            Comment c = s.comments.get(i);
            if (c.gid != gid) continue;
            if (c.score >= 1 && c.score <= 3) counts[c.score]++;
            if (type == 0 || type == c.score) found.add(c);
        }
        List<Object> list = new ArrayList<>();
        for (Comment c : r.page(found))
            list.add(m("userface", c.anonymous == 1 ? "" : s.img(c.userface), "user", c.anonymous == 1 ? mask(c.user) : c.user,
                    "date", c.date, "content", c.content, "pl", level(c.score), "commentpic", s(c.pic), "attr", s(c.attr)));
        return m("praiseCount", counts[1], "commonlyCount", counts[2], "badCount", counts[3], "commentList", list);
    }

    static String level(int score) {
        return score == 1 ? "好评" : score == 2 ? "中评" : "差评";
    }

    private static String mask(String name) {
        return name == null || name.length() < 2 ? "匿名用户" : name.charAt(0) + "***" + name.charAt(name.length() - 1);
    }

    /** The product details page the app opens through ProductBean.uri. */
    private static Object detailPage(Req r) {
        Product p = r.s.findProduct(r.num("id", -1));
        if (p == null) return new Raw(404, "text/plain;charset=utf-8", "not found".getBytes());
        StringBuilder body = new StringBuilder("<p>" + s(p.detail) + "</p>");
        for (String pic : p.pics) body.append("<img style=\"width:100%\" src=\"").append(r.s.img(pic)).append("\">");
        return Raw.html(p.name, body.toString());
    }

    /** service/getIpInfo.php?ip=myip: the region of the caller (or of the given address). */
    private static Object ipInfo(Req r) {
        // The region comes only from the store's fixed table: an exact match on the address, else
        // the row whose address is "*", else code 1 with no region. A real IP-lookup service
        // instead finds the region of any address from geolocation data.
        String ip = r.get("ip", "myip").equals("myip") ? r.ip : r.get("ip");
        Store.IpRow row = null, fallback = null;
        for (Store.IpRow x : r.s.ipTable) {
            if (x.ip.equals(ip)) row = x;
            if (x.ip.equals("*")) fallback = x;
        }
        if (row == null) row = fallback;
        if (row == null) return Raw.json(m("code", 1, "data", m("ip", ip)));
        return Raw.json(m("code", 0, "data", m("ip", ip, "country", row.country, "area", row.area, "region", row.region,
                "city", row.city, "county", row.county, "isp", row.isp)));
    }
}
