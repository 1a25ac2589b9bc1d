// Stand-in for the app's shop server (which no registry serves): the buying side - cart, order
// page (placeOrder), orders (sendOrder, one per shop), order lists and details, balance payment,
// WeChat pay signing (which leaves everything unpaid), cancel, remind, receipt, refund, comments,
// logistics and the order counts.
package server;

import server.ShopServer.Handler;
import server.ShopServer.Refusal;
import server.ShopServer.Req;
import server.Store.CartLine;
import server.Store.Line;
import server.Store.Order;
import server.Store.Product;
import server.Store.Shop;
import server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ShopServer.m;
import static server.ShopServer.s;

final class Orders {

    static final String[] DELIVERY = {"", "到店自提", "商家配送", "快递物流"};

    static void routes(Map<String, Handler> t) {
        t.put("Cart/getCartList", Orders::cart);
        t.put("Cart/addCart", Orders::addCart);
        t.put("Cart/updateCart", Orders::updateCart);
        t.put("Cart/delCart", r -> {
            User u = r.user();
            List<CartLine> lines = lines(u, r.need("id", "要删除的商品"));
            u.cart.removeAll(lines);
            return null;
        });
        t.put("Cart/clearcart", r -> {
            r.user().cart.removeIf(c -> !c.hidden);
            return null;
        });
        t.put("Cart/getProAttr", Orders::cartAttr);
        t.put("Cart/updateAttr", Orders::updateAttr);
        t.put("Order/placeOrder", Orders::placeOrder);
        t.put("Order/sendOrder", Orders::sendOrder);
        t.put("User/myOrder", Orders::myOrder);
        t.put("User/OrderView", r -> {
            User u = r.user();
            return orderDetail(r.s, r.s.orderList(u, r.get("sn")).get(0));
        });
        t.put("User/cancelOrderView", Orders::waitPayView);
        t.put("User/orderCount", r -> {
            int[] n = new int[7];
            int service = 0;
            for (Order o : r.s.ordersOf(r.user())) {
                n[o.status]++;
                if (o.refund == 1) service++;
            }
            return m("tel", r.s.config.serviceTel, "waitPay", "" + n[1], "waitDelive", "" + n[2], "waitReceipt", "" + n[3],
                    "waitComment", "" + n[4], "serviceCount", "" + service);
        });
        t.put("User/localPayment", Orders::payOrders);
        t.put("User/repairPay", Orders::payRepair);
        t.put("WxPay/wxPay", r -> {
            User u = r.user();
            return wxSign(r, r.get("sn"), payableTotal(r.s.orderList(u, r.get("sn"))));
        });
        t.put("WxPay/wxMud", r -> {
            Order o = byRepairSn(r.s, r.user(), r.get("sn"));
            return wxSign(r, o.repairsn, Store.money(o.repairprice));
        });
        t.put("User/toChange", r -> {
            User u = r.user();
            BigDecimal price = Store.money(r.need("price", "充值金额"));
            if (price.signum() <= 0) throw new Refusal("充值金额必须大于0");
            Store.Recharge c = new Store.Recharge();
            c.sn = r.s.newSn("CZ");
            c.userid = u.userid;
            c.price = Store.fmt(price);
            r.s.recharges.put(c.sn, c);
            return m("sn", c.sn);
        });
        t.put("WxPay/changewxPay", r -> {
            User u = r.user();
            Store.Recharge c = r.s.recharges.get(r.need("sn", "充值单号"));
            if (c == null || c.userid != u.userid) throw new Refusal("充值单不存在");
            if (c.paid) throw new Refusal("该充值单已支付");
            return wxSign(r, c.sn, Store.money(c.price));
        });
        t.put("User/cancelOrder", r -> {
            User u = r.user();
            List<Order> list = r.s.orderList(u, r.get("sn"));
            for (Order o : list) if (o.status != 1 && o.status != 5) throw new Refusal("该订单已付款，不能取消");
            for (Order o : list) {
                for (Line l : o.lines) {
                    Product p = r.s.findProduct(l.gid);
                    if (p != null && (p.attrs.isEmpty() || r.s.priceOf(p, l.key) != null)) r.s.addStock(p, l.key, l.count);
                }
                r.s.orders.remove(o);
            }
            return m("count", String.valueOf(list.size()));
        });
        t.put("User/buyAgain", Orders::buyAgain);
        t.put("User/orderRemind", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.get("sn"));
            if (o.status != 2) throw new Refusal("只有待发货的订单可以提醒发货");
            long now = System.currentTimeMillis();
            if (now - o.remindMs < r.s.config.remindMinutes * 60000L) throw new Refusal("您已提醒过商家，请稍后再试");
            o.remindMs = now;
            r.s.message(u, "已提醒商家尽快为订单" + o.sn + "发货");
            return null;
        });
        t.put("User/receiptGoods", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.get("sn"));
            if (o.status != 3) throw new Refusal("该订单当前不能确认收货");
            o.status = 4;
            o.receivetime = Store.now();
            track(o, "您已确认收货，感谢您的购买");
            r.s.notice(u, o, "订单已签收");
            return null;
        });
        t.put("User/refundReason", r -> {
            r.user();
            return new ArrayList<>(r.s.refundReasons);
        });
        t.put("User/refundcheck", r -> {
            Order o = refundable(r.s.order(r.user(), r.get("sn")));
            if (o.status == 4)
                return m("state", 1, "msg", "商品已签收，需将商品退回商家，商家确认收货后退款，确定申请退款吗？");
            if (o.repairstate == 2)
                return m("state", 1, "msg", "该订单已补差价¥" + o.repairprice + "，将与货款一并退回，确定申请退款吗？");
            return m("state", 0, "msg", "");
        });
        t.put("User/refund", r -> {
            User u = r.user();
            Order o = refundable(r.s.order(u, r.get("sn")));
            String reason = r.need("reason", "退款原因");
            o.refundPic = r.s.upload(r.get("pic"));
            o.refundReason = reason;
            o.refund = 1;
            r.s.message(u, "订单" + o.sn + "的退款申请已提交，等待商家处理");
            return null;
        });
        t.put("User/publishComment", Orders::comment);
        t.put("User/proComment", Orders::comment);
        t.put("User/orderLogistics", Orders::logistics);
    }

    // ---- cart ----

    /** The account's cart lines named by a comma list of ids (all must exist). */
    private static List<CartLine> lines(User u, String ids) {
        List<CartLine> found = new ArrayList<>();
        for (int id : Catalog.ids(ids)) found.add(line(u, String.valueOf(id)));
        if (found.isEmpty()) throw new Refusal("请选择商品");
        return found;
    }

    private static CartLine line(User u, String id) {
        for (CartLine c : u.cart) if (String.valueOf(c.id).equals(id)) return c;
        throw new Refusal("购物车中没有该商品");
    }

    private static Object cart(Req r) {
        User u = r.user();
        Store s = r.s;
        Map<Integer, List<Object>> byShop = new LinkedHashMap<>();
        for (CartLine c : u.cart) {
            if (c.hidden) continue;
            Product p = s.findProduct(c.gid);
            if (p == null) continue;
            byShop.computeIfAbsent(p.shop, k -> new ArrayList<>()).add(m("Id", String.valueOf(c.id), "gid", String.valueOf(p.id),
                    "aid", c.key, "price", Store.fmt(s.unitPrice(p, c.key)), "count", String.valueOf(c.count), "goodsname", p.name,
                    "bid", String.valueOf(p.shop), "attr", s.attrText(p, c.key), "pic", s.img(Catalog.first(p.pics)),
                    "isFailure", s.stock(p, c.key) < c.count ? 1 : 0, "units", p.units));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byShop.entrySet())
            list.add(m("bid", String.valueOf(e.getKey()), "name", s.shop(e.getKey()).topic, "CartList", e.getValue()));
        return list;
    }

    static int visibleLines(User u) {
        int n = 0;
        for (CartLine c : u.cart) if (!c.hidden) n++;
        return n;
    }

    private static int count(String text) {
        int n = text == null ? 1 : Store.toInt(text, -1);
        if (n < 1) throw new Refusal("请输入正确的数量");
        return n;
    }

    private static Object addCart(Req r) {
        User u = r.user();
        Product p = r.s.product(r.num("id", -1));
        String key = r.s.normKey(p, r.get("attrid"));
        int n = count(r.get("count"));
        CartLine line = null;
        for (CartLine c : u.cart) if (!c.hidden && c.gid == p.id && c.key.equals(key)) line = c;
        int total = n + (line == null ? 0 : line.count);
        if (r.s.stock(p, key) < total) throw new Refusal("库存不足");
        if (line == null) {
            line = new CartLine();
            line.id = ++r.s.nextId;
            line.gid = p.id;
            line.key = key;
            u.cart.add(0, line);
        }
        line.count = total;
        return m("count", visibleLines(u));
    }

    /** Cart/updateCart: act plus/minus (or con/dec), or a new count. */
    private static Object updateCart(Req r) {
        User u = r.user();
        CartLine c = line(u, r.get("id"));
        Product p = r.s.product(c.gid);
        String act = r.get("act");
        int n;
        if (act != null) {
            if (act.equals("plus") || act.equals("con")) n = c.count + 1;
            else if (act.equals("minus") || act.equals("dec")) n = c.count - 1;
            else throw new Refusal("不支持的操作");
        } else {
            n = count(r.get("count"));
        }
        if (n < 1) throw new Refusal("数量不能少于1");
        if (n > c.count && r.s.stock(p, c.key) < n) throw new Refusal("库存不足");
        c.count = n;
        return null;
    }

    /** Cart/getProAttr: the product's attributes with the cart line's choice checked. */
    private static Object cartAttr(Req r) {
        User u = r.user();
        CartLine c = line(u, r.get("id"));
        Product p = r.s.product(c.gid);
        List<String> chosen = List.of(c.key.split("_"));
        List<Object> attrs = new ArrayList<>();
        for (Store.Attr a : p.attrs) {
            List<Object> values = new ArrayList<>();
            for (Store.Attr v : a.values)
                values.add(m("Id", String.valueOf(v.id), "topic", v.topic, "ischecked", chosen.contains(String.valueOf(v.id)) ? "1" : "0"));
            attrs.add(m("Id", String.valueOf(a.id), "topic", a.topic, "attrList", values));
        }
        return m("attrPrice", Catalog.attrPrices(p), "attrList", attrs);
    }

    private static Object updateAttr(Req r) {
        User u = r.user();
        CartLine c = line(u, r.get("id"));
        Product p = r.s.product(c.gid);
        String key = r.s.normKey(p, r.get("attrid"));
        if (r.s.stock(p, key) < c.count) throw new Refusal("库存不足");
        c.key = key;
        return m("price", Store.fmt(r.s.unitPrice(p, key)), "name", r.s.attrText(p, key));
    }

    /** A cart line the cart list does not show: a product bought at once, or bought again. */
    private static CartLine hiddenLine(Store s, User u, Product p, String key, int count) {
        CartLine c = new CartLine();
        c.id = ++s.nextId;
        c.gid = p.id;
        c.key = key;
        c.count = count;
        c.hidden = true;
        u.cart.add(c);
        return c;
    }

    // ---- order page and placing orders ----

    /** The lines grouped by shop, in the order the shops first appear. */
    private static Map<Integer, List<CartLine>> byShop(Store s, List<CartLine> lines) {
        Map<Integer, List<CartLine>> groups = new LinkedHashMap<>();
        for (CartLine c : lines) groups.computeIfAbsent(s.product(c.gid).shop, k -> new ArrayList<>()).add(c);
        return groups;
    }

    /**
     * Order/placeOrder: PlaceOrderBean for cart lines (id) or for one product bought at once
     * (gid, count, attrid; kept as a hidden cart line whose id sendOrder then takes).
     */
    private static Object placeOrder(Req r) {
        User u = r.user();
        Store s = r.s;
        List<CartLine> lines;
        if (r.get("id") != null) {
            lines = lines(u, r.get("id"));
        } else {
            Product p = s.product(r.num("gid", -1));
            String key = s.normKey(p, r.get("attrid"));
            int n = count(r.get("count"));
            if (s.stock(p, key) < n) throw new Refusal("库存不足");
            u.cart.removeIf(c -> c.hidden);
            lines = List.of(hiddenLine(s, u, p, key, n));
        }
        BigDecimal all = BigDecimal.ZERO;
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<Integer, List<CartLine>> g : byShop(s, lines).entrySet()) {
            Shop sh = s.shop(g.getKey());
            BigDecimal sum = BigDecimal.ZERO;
            List<Object> products = new ArrayList<>();
            for (CartLine c : g.getValue()) {
                Product p = s.product(c.gid);
                if (s.stock(p, c.key) < c.count) throw new Refusal(p.name + "库存不足");
                sum = sum.add(s.unitPrice(p, c.key).multiply(BigDecimal.valueOf(c.count)));
                products.add(m("Id", String.valueOf(c.id), "gid", String.valueOf(p.id), "goodsname", p.name, "attr", s.attrText(p, c.key),
                        "count", String.valueOf(c.count), "price", Store.fmt(s.unitPrice(p, c.key)), "units", p.units,
                        "pic", s.img(Catalog.first(p.pics))));
            }
            List<Object> types = new ArrayList<>();
            for (int i = 1; i < DELIVERY.length; i++) types.add(m("Id", i, "topic", DELIVERY[i]));
            all = all.add(sum);
            groups.add(m("bid", String.valueOf(sh.id), "name", sh.topic, "tel", sh.tel, "businessPrice", Store.fmt(sum),
                    "postAge", Store.money(sh.postage).doubleValue(), "deliveryType", types, "productList", products));
        }
        Store.Address a = s.defaultAddress(u);
        Object address = a == null ? null : m("Id", a.id, "user", a.name, "phone", a.phone, "pname", a.pname,
                "cname", a.cname, "rname", a.rname, "address", a.address);
        List<Object> invoiceTypes = List.of(m("Id", 1, "topic", "普通发票"), m("Id", 2, "topic", "增值税专用发票"));
        return m("orderList", groups, "address", address, "allprice", Store.fmt(all), "invoiceType", invoiceTypes);
    }

    /** The i-th of a "|"-joined field, or "" when there are fewer. */
    private static String part(String joined, int i) {
        String[] parts = joined == null ? new String[0] : joined.split("\\|", -1);
        return i < parts.length ? parts[i].trim() : "";
    }

    /**
     * Order/sendOrder: one order per shop (state 1, waiting for payment) from the cart lines in
     * id; remark, servicetime, invoiceid and deliverytype carry one "|"-joined value per shop.
     */
    private static Object sendOrder(Req r) {
        User u = r.user();
        Store s = r.s;
        List<CartLine> lines = lines(u, r.need("id", "商品"));
        Store.Address a = Account.address(u, r.need("addressid", "收货地址"));
        Map<Integer, List<CartLine>> groups = byShop(s, lines);
        // Check everything before changing anything.
        int i = 0;
        for (Map.Entry<Integer, List<CartLine>> g : groups.entrySet()) {
            int delivery = Store.toInt(part(r.get("deliverytype"), i), -1);
            if (delivery < 1 || delivery >= DELIVERY.length) throw new Refusal("请选择配送方式");
            Account.invoice(u, part(r.get("invoiceid"), i));
            String time = part(r.get("servicetime"), i);
            if (time.isEmpty() || time.equals("null")) throw new Refusal("请选择送达时间");
            for (CartLine c : g.getValue()) {
                Product p = s.product(c.gid);
                if (s.stock(p, c.key) < c.count) throw new Refusal(p.name + "库存不足");
            }
            i++;
        }
        List<String> sns = new ArrayList<>(), prices = new ArrayList<>();
        List<Order> made = new ArrayList<>();
        BigDecimal all = BigDecimal.ZERO;
        boolean inquiry = false;
        i = 0;
        for (Map.Entry<Integer, List<CartLine>> g : groups.entrySet()) {
            Shop sh = s.shop(g.getKey());
            Order o = new Order();
            o.sn = s.newSn("");
            o.userid = u.userid;
            o.shop = sh.id;
            o.createdMs = System.currentTimeMillis();
            o.created = Store.time(o.createdMs);
            o.delivery = Store.toInt(part(r.get("deliverytype"), i), 3);
            o.remark = part(r.get("remark"), i);
            o.servicetime = part(r.get("servicetime"), i);
            Store.Invoice inv = Account.invoice(u, part(r.get("invoiceid"), i));
            o.invoiceId = inv.id;
            o.invoicetype = String.valueOf(inv.type);
            o.invoicetopic = (inv.type == 1 ? "普通发票-" : "专用发票-") + inv.header;
            o.receiver = a.name;
            o.mobile = a.phone;
            o.address = a.pname + a.cname + a.rname + a.address;
            BigDecimal goods = BigDecimal.ZERO;
            for (CartLine c : g.getValue()) {
                Product p = s.product(c.gid);
                Line l = new Line();
                l.aid = ++s.nextId;
                l.gid = p.id;
                l.key = c.key;
                l.count = c.count;
                l.name = p.name;
                l.attr = s.attrText(p, c.key);
                l.price = Store.fmt(s.unitPrice(p, c.key));
                l.units = p.units;
                l.pic = s.img(Catalog.first(p.pics));
                o.lines.add(l);
                goods = goods.add(s.unitPrice(p, c.key).multiply(BigDecimal.valueOf(c.count)));
                s.addStock(p, c.key, -c.count);
                o.inquiry |= p.inquiry;
            }
            o.goods = Store.fmt(goods);
            o.freight = o.delivery == 3 ? Store.fmt(Store.money(sh.postage)) : "0.00";
            o.payamount = Store.fmt(goods.add(Store.money(o.freight)));
            if (o.delivery == 1) {
                o.pickupcode = s.digits(6);
                o.toaddress = sh.address;
            }
            track(o, "订单已提交，等待付款");
            s.orders.add(o);
            made.add(o);
            sns.add(o.sn);
            prices.add(o.payamount);
            all = all.add(Store.money(o.payamount));
            inquiry |= o.inquiry;
            i++;
        }
        String snlist = String.join(",", sns);
        for (Order o : made) o.batch = snlist;
        u.cart.removeAll(lines);
        return m("successCount", made.size(), "ordersn", sns, "price", prices, "snlist", snlist, "allprice", Store.fmt(all),
                "isinquiry", inquiry ? "1" : "0");
    }

    // ---- order lists and views ----

    private static void track(Order o, String text) {
        Store.Track t = new Store.Track();
        t.date = Store.now();
        t.text = text;
        o.tracks.add(t);
    }

    private static String orderState(Order o) {
        return o.status <= 2 || o.status == 5 ? "1" : o.status == 3 ? "2" : "3";
    }

    private static List<Object> proData(Order o) {
        List<Object> list = new ArrayList<>();
        for (Line l : o.lines)
            list.add(m("gid", String.valueOf(l.gid), "aid", l.aid, "productname", l.name, "attrname", l.attr,
                    "count", String.valueOf(l.count), "price", l.price, "units", l.units, "pic", l.pic));
        return list;
    }

    private static int pieces(Order o) {
        int n = 0;
        for (Line l : o.lines) n += l.count;
        return n;
    }

    /** The fields common to OrderStatusBean, OrderDetailBean and the wait-pay order list. */
    private static Map<String, Object> orderBase(Store s, Order o) {
        Shop sh = s.shop(o.shop);
        return m("Id", o.sn, "order_sn", o.sn, "shopid", String.valueOf(sh.id), "pay_state", o.status == 1 || o.status == 5 ? "1" : "2",
                "order_state", orderState(o), "cs_statue", String.valueOf(o.refund), "freight", o.freight, "payamount", o.payamount,
                "name", sh.topic, "isinquiry", o.inquiry ? "1" : "0", "iscomment", o.status == 6 ? "1" : "0",
                "isrepair", o.isrepair, "repairstate", o.repairstate, "repairprice", o.repairprice, "repairsn", s(o.repairsn),
                "status", String.valueOf(o.status));
    }

    /** User/myOrder: type 0 all, 1 wait pay, 2 wait post, 3 shipped, 4 wait comment. */
    private static Object myOrder(Req r) {
        User u = r.user();
        int type = r.num("type", 0);
        List<Order> found = new ArrayList<>();
        for (Order o : r.s.ordersOf(u)) if (type == 0 || o.status == type) found.add(o);
        List<Object> list = new ArrayList<>();
        for (Order o : r.page(found)) {
            Shop sh = r.s.shop(o.shop);
            Map<String, Object> row = orderBase(r.s, o);
            row.putAll(m("pic", r.s.img(sh.pic), "tel", sh.tel, "isTimeOut", o.status == 5 ? "1" : "0",
                    "totalProduct", "共" + pieces(o) + "件商品", "isretreate", o.refund == 2 ? 1 : 0, "repairmark",
                    o.isrepair == 1 ? "商家补充的差价" : "", "proData", proData(o)));
            list.add(row);
        }
        return list;
    }

    private static String header(Store s, Order o) {
        if (o.status == 1)
            return "请在" + Store.time(o.createdMs + s.config.payTimeoutMinutes * 60000L) + "前付款，逾期订单自动失效";
        return o.created;
    }

    /** User/OrderView: OrderDetailBean of one order. */
    static Object orderDetail(Store s, Order o) {
        Shop sh = s.shop(o.shop);
        Map<String, Object> d = orderBase(s, o);
        Store.Track last = o.tracks.isEmpty() ? null : o.tracks.get(o.tracks.size() - 1);
        d.putAll(m("address", o.address, "toaddress", o.toaddress, "mobile", o.mobile, "receiver", o.receiver,
                "message", o.remark, "servicetime", o.servicetime, "invoicetype", o.invoicetype, "invoicetopic", o.invoicetopic,
                "order_time", o.created, "user", String.valueOf(o.userid), "pay_time", o.paytime, "delivery_time", o.shiptime,
                "auto_time", o.receivetime, "branduser", s(sh.user), "brandtel", sh.tel, "brandpic", s.img(sh.pic),
                "isTimeOut", o.status == 5 ? 1 : 0, "time", header(s, o),
                "logisticsInfo", last == null ? null : m("date", last.date, "topic", last.text),
                "proData", proData(o), "pickupcode", o.pickupcode, "pickuppic", o.pickuppic,
                "delivery", DELIVERY[o.delivery]));
        return d;
    }

    /** User/cancelOrderView: OrderMoreWaitPayBean for several orders waiting for payment. */
    private static Object waitPayView(Req r) {
        User u = r.user();
        List<Order> list = r.s.orderList(u, r.get("sn"));
        List<Object> orders = new ArrayList<>();
        for (Order o : list) {
            Shop sh = r.s.shop(o.shop);
            Map<String, Object> row = orderBase(r.s, o);
            List<Object> pro = new ArrayList<>();
            for (Line l : o.lines)
                pro.add(m("gid", String.valueOf(l.gid), "pic", l.pic, "productname", l.name, "attrname", l.attr,
                        "count", String.valueOf(l.count), "price", l.price, "units", l.units));
            row.putAll(m("message", o.remark, "servicetime", o.servicetime, "invoicetype", o.invoicetype,
                    "invoicetopic", o.invoicetopic, "order_time", o.created, "user", String.valueOf(o.userid),
                    "branduser", s(sh.user), "brandtel", sh.tel, "brandpic", r.s.img(sh.pic), "proList", pro));
            orders.add(row);
        }
        Order first = list.get(0);
        return m("deliveryInfo", m("receiver", first.receiver, "mobile", first.mobile, "address", first.address,
                "time", header(r.s, first), "orderList", orders));
    }

    // ---- payment ----

    private static void payable(Order o) {
        if (o.status == 5) throw new Refusal("订单" + o.sn + "已超时失效，请重新下单");
        if (o.status != 1) throw new Refusal("订单" + o.sn + "已支付");
        if (o.inquiry) throw new Refusal("订单" + o.sn + "待商家报价，暂不能付款");
    }

    /** What the orders come to, each checked to be payable now. */
    private static BigDecimal payableTotal(List<Order> list) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : list) {
            payable(o);
            total = total.add(Store.money(o.payamount));
        }
        return total;
    }

    private static void checkPayPass(User u, String paypass) {
        if (u.paypass == null) throw new Refusal("请先设置支付密码");
        if (paypass == null || !u.paypass.equalsIgnoreCase(paypass)) throw new Refusal("支付密码错误");
    }

    /** User/localPayment: pays the listed orders from the balance; answers the new balance. */
    private static Object payOrders(Req r) {
        User u = r.user();
        List<Order> list = r.s.orderList(u, r.get("sn"));
        BigDecimal total = payableTotal(list);
        checkPayPass(u, r.get("paypass"));
        if (Store.money(u.amount).compareTo(total) < 0) throw new Refusal("余额不足，请先充值");
        List<String> sns = new ArrayList<>();
        for (Order o : list) {
            o.status = 2;
            o.paytime = Store.now();
            track(o, "订单已付款，等待商家发货");
            for (Line l : o.lines) {
                Product p = r.s.findProduct(l.gid);
                if (p != null) p.sellcount += l.count;
            }
            sns.add(o.sn);
        }
        r.s.balance(u, "订单支付", total.negate());
        r.s.message(u, "订单" + String.join(",", sns) + "已用余额支付¥" + Store.fmt(total) + "，等待商家发货");
        return m("amount", u.amount);
    }

    private static Order byRepairSn(Store s, User u, String sn) {
        if (sn == null) throw new Refusal("缺少差价单号");
        for (Order o : s.ordersOf(u)) {
            if (!sn.equals(o.repairsn)) continue;
            if (o.isrepair != 1 || o.repairstate != 1) throw new Refusal("该差价已支付");
            return o;
        }
        throw new Refusal("差价单不存在");
    }

    /** User/repairPay: pays an order's price difference (repairsn) from the balance. */
    private static Object payRepair(Req r) {
        User u = r.user();
        Order o = byRepairSn(r.s, u, r.get("sn"));
        BigDecimal price = Store.money(o.repairprice);
        checkPayPass(u, r.get("paypass"));
        if (Store.money(u.amount).compareTo(price) < 0) throw new Refusal("余额不足，请先充值");
        o.repairstate = 2;
        o.payamount = Store.fmt(Store.money(o.payamount).add(price));
        r.s.balance(u, "补差价", price.negate());
        r.s.message(u, "订单" + o.sn + "的差价¥" + o.repairprice + "已支付");
        return m("amount", u.amount);
    }

    /**
     * The fields the app hands to the WeChat SDK (signed as the WeChat app API asks: MD5 over the
     * sorted fields and the key). Nothing is paid here: only the WeChat app could pay, and the
     * order or recharge stays unpaid.
     */
    private static Object wxSign(Req r, String sn, BigDecimal total) {
        Store.Config c = r.s.config;
        // The prepay id is made up here from "wx", the day and time, and random hex, and WeChat
        // Pay never issues it. In the real WeChat app payment flow, the server gets the prepay id
        // from WeChat Pay's order call before signing. So the signature covers an unknown id, and
        // no payment through the WeChat app can complete.
        String prepayid = "wx" + new java.text.SimpleDateFormat("ddHHmmss").format(new java.util.Date()) + r.s.hex(24);
        String noncestr = r.s.hex(32), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Store.md5("appid=" + c.wxAppId + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + c.wxPartnerId
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + c.wxApiKey).toUpperCase();
        return m("appid", c.wxAppId, "partnerid", c.wxPartnerId, "prepayid", prepayid, "package", "Sign=WXPay", "noncestr", noncestr, "timestamp", timestamp, "sign", sign,
                "amount", Store.fmt(total), "sn", sn);
    }

    // ---- after payment ----

    private static Order refundable(Order o) {
        if (o.status != 2 && o.status != 4) throw new Refusal("该订单当前不能退款");
        if (o.refund == 1) throw new Refusal("退款申请处理中，请耐心等待");
        if (o.refund == 2) throw new Refusal("该订单已退款");
        return o;
    }

    /** User/buyAgain: the order's products as new (hidden) cart lines for the order page. */
    private static Object buyAgain(Req r) {
        User u = r.user();
        Order o = r.s.order(u, r.get("sn"));
        List<CartLine> made = new ArrayList<>();
        u.cart.removeIf(c -> c.hidden);
        for (Line l : o.lines) {
            Product p = r.s.findProduct(l.gid);
            if (p == null || (!p.attrs.isEmpty() && r.s.priceOf(p, l.key) == null) || r.s.stock(p, l.key) < l.count) continue;
            made.add(hiddenLine(r.s, u, p, l.key, l.count));
        }
        if (made.isEmpty()) throw new Refusal("订单中的商品已下架或库存不足");
        StringBuilder ids = new StringBuilder();
        for (CartLine c : made) ids.append(ids.length() == 0 ? "" : ",").append(c.id);
        return m("cartid", ids.toString());
    }

    /**
     * User/publishComment: gid, aid, score, content, pic and anonymous carry one "|"-joined value
     * per product (pic "n" when none). The order is done (state 6) once every product is rated.
     */
    private static Object comment(Req r) {
        User u = r.user();
        Order o = r.s.order(u, r.get("sn"));
        if (o.status != 4) throw new Refusal("该订单当前不能评价");
        String gids = r.need("gid", "评价的商品");
        int n = gids.split("\\|", -1).length;
        List<Line> rated = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Line line = null;
            for (Line l : o.lines)
                if (String.valueOf(l.gid).equals(part(gids, i)) && (part(r.get("aid"), i).isEmpty() || String.valueOf(l.aid).equals(part(r.get("aid"), i))))
                    line = l;
            if (line == null) throw new Refusal("订单中没有该商品");
            int score = Store.toInt(part(r.get("score"), i), -1);
            if (score < 1 || score > 3) throw new Refusal("请选择评价等级");
            if (part(r.get("content"), i).isEmpty()) throw new Refusal("请填写评价内容");
            rated.add(line);
        }
        for (int i = 0; i < n; i++) {
            Line line = rated.get(i);
            Store.Comment c = new Store.Comment();
            c.id = ++r.s.nextId;
            c.gid = line.gid;
            c.aid = line.aid;
            c.userid = u.userid;
            c.user = u.realname == null || u.realname.isEmpty() ? u.user : u.realname;
            c.userface = u.userface;
            c.score = Store.toInt(part(r.get("score"), i), 1);
            c.content = part(r.get("content"), i);
            c.pic = r.s.upload(part(r.get("pic"), i));
            c.anonymous = "1".equals(part(r.get("anonymous"), i)) ? 1 : 0;
            c.date = Store.now();
            c.attr = line.attr;
            c.price = line.price;
            c.sn = o.sn;
            r.s.comments.add(c);
            line.commented = true;
        }
        boolean all = true;
        for (Line l : o.lines) all &= l.commented;
        if (all) o.status = 6;
        return null;
    }

    /** User/orderLogistics: LogisticsInfoBean; order_state 1 not shipped, 2 shipped, 3 received, 4 returned. */
    private static Object logistics(Req r) {
        User u = r.user();
        Order o = r.s.order(u, r.get("sn"));
        Shop sh = r.s.shop(o.shop);
        String state = o.refund == 2 ? "4" : o.status == 3 ? "2" : o.status == 4 || o.status == 6 ? "3" : "1";
        List<Object> info = new ArrayList<>();
        for (int i = o.tracks.size() - 1; i >= 0; i--) info.add(m("address", o.tracks.get(i).text, "date", o.tracks.get(i).date));
        Store.Track last = o.tracks.isEmpty() ? null : o.tracks.get(o.tracks.size() - 1);
        Store.Driver d = o.driver;
        return m("title", last == null ? "" : last.text, "order_state", state,
                "date", s(o.servicetime).isEmpty() ? o.created : o.servicetime, "company", sh.topic + "（" + DELIVERY[o.delivery] + "）",
                "sn", o.sn, "tel", sh.tel, "pic", r.s.img(sh.pic),
                "driveror", m("name", d == null ? "" : s(d.name), "face", d == null ? "" : r.s.img(d.face),
                        "carnumber", d == null ? "" : s(d.carnumber), "tel", d == null ? "" : s(d.tel)),
                "infolist", info);
    }
}
