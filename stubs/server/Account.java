// Stand-in for the app's shop server (which no registry serves): the account side - register,
// login, verification codes, passwords and pay password, profile, identity checks, addresses,
// invoices, collections, own comments, messages and notifications, balance record, feedback.
package server;

import server.ShopServer.Handler;
import server.ShopServer.Refusal;
import server.ShopServer.Req;
import server.Store.Address;
import server.Store.Invoice;
import server.Store.Msg;
import server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ShopServer.m;
import static server.ShopServer.s;

/**
 * Every member is static: routes registers the handlers, and the rest are helpers they call, with
 * userJson, address and invoice also open to the rest of the package.
 */
final class Account {

    /**
     * Maps each request path to a handler that takes the Req and returns the reply body (null
     * where nothing is sent back) or throws Refusal with the message to answer with.
     */
    static void routes(Map<String, Handler> t) {
        t.put("Register/getRegVerifCode", r -> {
            // The phone is checked against userByName, so a number already in use blocks the code;
            // the code is issued under the kind "reg", which Register/create then uses.
            String phone = phone(r.need("phone", "手机号码"));
            if (r.s.userByName(phone) != null) throw new Refusal("该手机号已注册");
            return m("code", r.s.issueCode("reg", phone));
        });
        t.put("Register/create", Account::register);
        t.put("Login/login", Account::login);
        t.put("Login/getPassVerifCode", r -> {
            // byPhone matches the phone field itself; the reply carries the userid next to the
            // code for the reset step.
            User u = byPhone(r, phone(r.need("phone", "手机号码")));
            return m("code", r.s.issueCode("forget", u.phone), "userid", String.valueOf(u.userid));
        });
        t.put("Login/ResetPass", r -> {
            User u = r.user();
            // The new password is read before useCode runs and is stored only after it returns;
            // here the code argument is null, unlike User/ResetPass, which passes the request's
            // code.
            String pass = r.need("pass", "新密码");
            r.s.useCode("forget", u.phone, null);
            u.pass = pass;
            return null;
        });
        t.put("User/UserInfo", r -> userJson(r.s, r.user()));
        t.put("User/modUser", r -> {
            User u = r.user();
            // Only modField "realname" is accepted; any other value, including none, is refused,
            // since equals on null gives false.
            if (!"realname".equals(r.get("modField"))) throw new Refusal("不支持修改该资料");
            u.realname = r.need("modVal", "姓名");
            return null;
        });
        t.put("User/modFace", r -> {
            User u = r.user();
            u.userface = r.s.upload(r.need("face", "头像"));
            return m("pic", u.userface);
        });
        t.put("User/ModPass", r -> {
            User u = r.user();
            // The old password is compared ignoring case, as in login.
            if (!u.pass.equalsIgnoreCase(r.need("oldpass", "原密码"))) throw new Refusal("原密码不正确");
            u.pass = r.need("newpass", "新密码");
            return null;
        });
        // A null paypass means none is set, so the answer is "0"; any stored value gives "1".
        t.put("User/payPassState", r -> m("ispaypass", r.user().paypass == null ? "0" : "1"));
        t.put("User/setPaypass", r -> {
            User u = r.user();
            // A pay password can be set only once; after that it changes only through
            // User/modPaypass (old one needed) or User/ResetPass (code needed).
            if (u.paypass != null) throw new Refusal("已设置支付密码，请使用修改支付密码");
            u.paypass = r.need("pass", "支付密码");
            return null;
        });
        t.put("User/modPaypass", r -> {
            User u = r.user();
            if (u.paypass == null) throw new Refusal("请先设置支付密码");
            if (!u.paypass.equalsIgnoreCase(r.need("oldpass", "原支付密码"))) throw new Refusal("原支付密码不正确");
            u.paypass = r.need("newpass", "新支付密码");
            return null;
        });
        t.put("User/getPayPassCode", r -> {
            User u = r.user();
            return m("code", r.s.issueCode("paypass", u.phone));
        });
        // Resets the pay password, not the login password, with the "paypass" code from
        // User/getPayPassCode; code and new password are both read before the code is used.
        t.put("User/ResetPass", r -> {
            User u = r.user();
            String code = r.need("code", "验证码"), pass = r.need("pass", "新支付密码");
            r.s.useCode("paypass", u.phone, code);
            u.paypass = pass;
            return null;
        });
        t.put("User/ChangePhoneCode", r -> {
            // The returned user is ignored; only the call itself is kept.
            r.user();
            String phone = phone(r.need("phone", "手机号码"));
            if (r.s.userByName(phone) != null) throw new Refusal("该手机号已被使用");
            return m("code", r.s.issueCode("phone", phone));
        });
        t.put("User/changePhone", r -> {
            User u = r.user();
            String phone = phone(r.need("phone", "手机号码"));
            // Checked again at change time, because another account may have taken the number
            // after the code was issued.
            if (r.s.userByName(phone) != null) throw new Refusal("该手机号已被使用");
            r.s.useCode("phone", phone, null);
            u.phone = phone;
            return null;
        });
        // Personal and company checks share auth, differing in the Auth record and the picture
        // field: "idcardz" for personal, "business" for company.
        t.put("User/Auth", r -> auth(r, r.user().personal, "idcardz"));
        t.put("User/CompanyAuth", r -> auth(r, r.user().company, "business"));
        t.put("User/getAuth", r -> authJson(r, r.user()));
        t.put("User/Amount", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Record x : r.page(u.records))
                list.add(m("color", x.price.startsWith("-") ? "#FF4500" : "#2BB673", "name", x.name, "amount", x.amount,
                        "date", x.date, "price", x.price));
            return m("amount", u.amount, "payRecord", list);
        });
        t.put("User/Feedback", r -> {
            User u = r.user();
            String content = r.need("content", "反馈内容");
            // The contact defaults to "" and the date comes from Store.now.
            r.s.feedbacks.add(m("userid", u.userid, "content", content, "contact", r.get("contact", ""),
                    "pic", r.s.upload(r.get("pic")), "date", Store.now()));
            return null;
        });

        t.put("User/Address", Account::addresses);
        // A null address makes saveAddress create one; the new id goes back as a string.
        t.put("User/AddressAdd", r -> m("Id", String.valueOf(saveAddress(r, null).id)));
        t.put("User/AddressMod", r -> {
            saveAddress(r, address(r.user(), r.get("id")));
            return null;
        });
        t.put("User/AddressDel", r -> {
            User u = r.user();
            Address a = address(u, r.get("id"));
            u.addresses.remove(a);
            // Keeps a default in place: removing the default A from [A, B, C] makes B the default;
            // removing a non-default leaves flags as they were.
            if (a.isdefault && !u.addresses.isEmpty()) u.addresses.get(0).isdefault = true;
            return null;
        });
        t.put("User/SetAddressDefault", r -> {
            User u = r.user();
            Address a = address(u, r.get("id"));
            // Leaves exactly one default, since each flag is set to whether that address is a.
            for (Address x : u.addresses) x.isdefault = x == a;
            return null;
        });

        t.put("User/InvoiceAdd", r -> m("Id", String.valueOf(saveInvoice(r, null).id)));
        t.put("User/InvoiceMod", r -> {
            User u = r.user();
            // Editing keeps the invoice's own type, because saveInvoice takes the type from the
            // existing invoice.
            return m("Id", String.valueOf(saveInvoice(r, invoice(u, r.get("id"))).id));
        });
        t.put("User/UserInvoice", Account::invoices);
        t.put("User/InvoiceDel", r -> {
            User u = r.user();
            Invoice inv = invoice(u, r.get("id"));
            u.invoices.remove(inv);
            // Defaults are kept per type: after a default invoice is removed, the first remaining
            // one of the same type becomes default; if the removed one was not default the loop
            // changes nothing.
            for (Invoice x : u.invoices)
                if (inv.isdefault && x.type == inv.type) {
                    x.isdefault = true;
                    break;
                }
            return null;
        });
        t.put("User/SetInvoiceDefault", r -> {
            User u = r.user();
            Invoice inv = invoice(u, r.get("id"));
            // With act "cancel" every invoice of that type loses its default, leaving none;
            // otherwise only inv is default among its type. Other types are untouched.
            boolean cancel = "cancel".equals(r.get("act"));
            for (Invoice x : u.invoices) if (x.type == inv.type) x.isdefault = !cancel && x == inv;
            return null;
        });

        t.put("Product/Collect", Account::collect);
        t.put("User/getProductCollection", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Collect c : r.page(u.collections)) {
                Store.Product p = r.s.findProduct(c.gid);
                if (p == null) continue;
                list.add(m("id", String.valueOf(c.id), "gid", String.valueOf(p.id), "goodsname", p.name, "pic", r.s.img(Catalog.first(p.pics)),
                        "price", Store.fmt(r.s.webprice(p)), "units", p.units, "date", s(c.date)));
            }
            return list;
        });
        t.put("User/delCollection", r -> {
            User u = r.user();
            int n = 0;
            // n counts the ids that removed at least one collection: for ids 3 and 9 where only 3
            // exists, Count is 1; with none found the request is refused.
            for (int id : Catalog.ids(r.need("id", "要删除的收藏"))) n += u.collections.removeIf(c -> c.id == id) ? 1 : 0;
            if (n == 0) throw new Refusal("收藏不存在");
            return m("Count", n);
        });
        t.put("User/commentList", r -> {
            User u = r.user();
            List<Store.Comment> mine = new ArrayList<>();
            // Walks the comments from the end so the last added come first before paging.
            for (int i = r.s.comments.size() - 1; i >= 0; i--) if (r.s.comments.get(i).userid == u.userid) mine.add(r.s.comments.get(i));
            List<Object> list = new ArrayList<>();
            for (Store.Comment c : r.page(mine)) {
                Store.Product p = r.s.findProduct(c.gid);
                // A comment whose product is gone is still listed with empty picture and name,
                // whereas getProductCollection skips collections whose product is missing.
                list.add(m("pic", p == null ? "" : r.s.img(Catalog.first(p.pics)), "content", c.content, "date", c.date,
                        "productname", p == null ? "" : p.name, "price", s(c.price), "attr", s(c.attr),
                        "pl", Catalog.level(c.score), "commentpic", s(c.pic)));
            }
            return list;
        });

        // User/getMessage nests the list under data.msgList, while User/getLogistics returns
        // msgList at the top level.
        t.put("User/getMessage", r -> m("data", m("msgList", messages(r, 1))));
        t.put("User/getLogistics", r -> m("msgList", messages(r, 2)));
        t.put("User/ReadMessage", r -> m("Count", markMessages(r, false)));
        t.put("User/delMessage", r -> m("Count", markMessages(r, true)));
        // count covers unread messages of every type, but msgList holds only type 1: with 2 unread
        // messages and 3 unread logistics notices, count is 5 and the list has 2 entries.
        t.put("User/getMsgState", r -> {
            User u = r.user();
            List<Object> unread = new ArrayList<>();
            int count = 0;
            for (Msg x : u.messages) {
                if (x.read) continue;
                count++;
                if (x.type == 1) unread.add(m("id", String.valueOf(x.id), "date", x.date, "content", x.content, "isread", "0"));
            }
            return m("count", count, "msgList", unread);
        });
    }

    static Map<String, Object> userJson(Store s, User u) {
        // Shared by User/UserInfo and Login/login, so both answer with the same fields.
        return m("userid", String.valueOf(u.userid), "user", u.user, "identity", s(u.identity), "realname", s(u.realname),
                "userface", s.img(u.userface), "phone", u.phone, "amount", u.amount);
    }

    private static String phone(String phone) {
        // Whole-string match: exactly 11 digits starting with 1; 10 digits or a leading 2 are
        // refused.
        if (!phone.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号码");
        return phone;
    }

    private static User byPhone(Req r, String phone) {
        // Searches the phone field directly rather than going through userByName.
        for (User u : r.s.users) if (u.phone.equals(phone)) return u;
        throw new Refusal("该手机号未注册");
    }

    private static Object register(Req r) {
        String name = r.need("user", "账号"), pass = r.need("pass", "密码");
        String phone = phone(r.need("phone", "手机号码"));
        // Length must be 6 to 20 inclusive: a 5-character name is refused, a 20-character one
        // accepted.
        if (name.length() < 6 || name.length() > 20) throw new Refusal("账号长度必须为6-20位");
        if (r.s.userByName(name) != null) throw new Refusal("该账号已被注册");
        if (r.s.userByName(phone) != null) throw new Refusal("该手机号已注册");
        // All checks run before the code is used, and the user is created only after it returns.
        r.s.useCode("reg", phone, null);
        User u = new User();
        // nextId is one counter shared with addresses, invoices and collections, so their ids
        // never repeat across those kinds.
        u.userid = ++r.s.nextId;
        u.user = name;
        u.pass = pass;
        u.phone = phone;
        // The real name starts as the account name, and identity defaults to "1" when not sent.
        u.realname = name;
        u.identity = r.get("identity", "1");
        r.s.users.add(u);
        r.s.message(u, "欢迎注册，祝您购物愉快！");
        return m("user", u.user, "userid", String.valueOf(u.userid));
    }

    /** Login/login: ServiceUser, the account found by name or phone and MD5 password. */
    private static Object login(Req r) {
        String name = r.need("user", "账号"), pass = r.need("pass", "密码");
        User u = r.s.userByName(name);
        if (u == null) throw new Refusal("账号不存在");
        // The stored password is compared ignoring case, as in User/ModPass.
        if (!u.pass.equalsIgnoreCase(pass)) throw new Refusal("密码错误");
        return userJson(r.s, u);
    }

    private static Object auth(Req r, Store.Auth a, String picField) {
        // Only state 0 (under review) and 1 (passed) block a new submission; any other state is
        // overwritten, and the record goes back to 0.
        if (a.state == 0) throw new Refusal("认证正在审核中，请耐心等待");
        if (a.state == 1) throw new Refusal("您已通过认证");
        String name = r.need("name", "名称");
        a.pic = r.s.upload(r.need(picField, "证件照片"));
        a.name = name;
        a.state = 0;
        // Answers with both verification states through authJson, not only the one just submitted.
        return authJson(r, r.user());
    }

    /** Both verification states with what was sent for each (AuthBean). */
    private static Object authJson(Req r, User u) {
        return m("personalAuth", String.valueOf(u.personal.state), "companyAuth", String.valueOf(u.company.state),
                "personalAuthData", m("name", u.personal.name, "pic", r.s.img(u.personal.pic)),
                "companyAuthData", m("name", u.company.name, "pic", r.s.img(u.company.pic)));
    }

    // ---- addresses ----

    private static Object addresses(Req r) {
        User u = r.user();
        // The default address comes first, with the others after it in their stored order.
        List<Address> sorted = new ArrayList<>();
        for (Address a : u.addresses) if (a.isdefault) sorted.add(a);
        for (Address a : u.addresses) if (!a.isdefault) sorted.add(a);
        // When an id is given, the list is cut to the address with that id, at most one since ids
        // are unique.
        if (r.get("id") != null) sorted.removeIf(a -> a.id != r.num("id", -1));
        List<Object> list = new ArrayList<>();
        for (Address a : r.page(sorted))
            list.add(m("Id", String.valueOf(a.id), "user", a.name, "phone", a.phone, "pname", a.pname, "cname", a.cname,
                    "rname", a.rname, "sname", "", "address", a.address, "isdefault", a.isdefault ? "1" : "0", "date", s(a.date)));
        return list;
    }

    static Address address(User u, String id) {
        // Ids are compared as strings, so "07" does not match address 7.
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        throw new Refusal("收货地址不存在");
    }

    private static Address saveAddress(Req r, Address a) {
        User u = r.user();
        String name = r.need("name", "收货人"), phone = r.need("phone", "联系电话");
        String pname = r.need("pname", "所在地区"), cname = r.need("cname", "所在地区"), rname = r.get("rname", "");
        String detail = r.need("address", "详细地址");
        // Id and date are set only on creation, so an edit keeps the original date.
        if (a == null) {
            a = new Address();
            a.id = ++r.s.nextId;
            a.date = Store.now();
            u.addresses.add(a);
        }
        a.name = name;
        a.phone = phone;
        a.pname = pname;
        a.cname = cname;
        a.rname = rname;
        a.address = detail;
        // The address becomes the sole default when isdefault is 1 or when it is the user's only
        // address; sending isdefault 0 on an edit does not clear an existing default.
        if (r.num("isdefault", 0) == 1 || u.addresses.size() == 1) for (Address x : u.addresses) x.isdefault = x == a;
        return a;
    }

    // ---- invoices: type 1 normal, 2 special (VAT) ----

    static Invoice invoice(User u, String id) {
        for (Invoice x : u.invoices) if (String.valueOf(x.id).equals(id)) return x;
        throw new Refusal("发票信息不存在");
    }

    private static Invoice saveInvoice(Req r, Invoice inv) {
        User u = r.user();
        String header = r.need("invoiceheader", "发票抬头"), name = r.need("name", "收票人");
        String phone = r.need("phone", "收票人电话"), detail = r.need("address", "收票地址");
        // A request's type counts only on creation; edits keep the stored type, which must be 1 or
        // 2.
        int type = inv != null ? inv.type : r.num("type", 1);
        if (type != 1 && type != 2) throw new Refusal("发票类型不正确");
        String permit = null;
        // A special invoice needs taxpayerno; the permit upload is required on creation but
        // optional on edit, where the old permit stays.
        if (type == 2) {
            r.need("taxpayerno", "纳税人识别号");
            if (r.get("openpermit") != null) permit = r.s.upload(r.get("openpermit"));
            else if (inv == null) throw new Refusal("请上传开户许可证");
        }
        if (inv == null) {
            inv = new Invoice();
            inv.id = ++r.s.nextId;
            inv.type = type;
            u.invoices.add(inv);
        }
        inv.header = header;
        inv.name = name;
        inv.phone = phone;
        inv.pname = r.get("pname", "");
        inv.cname = r.get("cname", "");
        inv.rname = r.get("rname", "");
        inv.sname = r.get("sname", "");
        inv.address = detail;
        // taxnumber is overwritten only when the request sends it.
        if (r.get("taxnumber") != null) inv.taxnumber = r.get("taxnumber");
        if (type == 2) {
            inv.taxpayerno = r.get("taxpayerno");
            inv.companyaddress = r.get("companyaddress", "");
            inv.companytel = r.get("companytel", "");
            inv.companybankname = r.get("companybankname", "");
            inv.companybankcard = r.get("companybankcard", "");
            if (permit != null) inv.openpermit = permit;
        }
        boolean firstOfType = true;
        // firstOfType stays true when no other invoice has this type, so the first invoice of a
        // type becomes its default even without isdefault.
        for (Invoice x : u.invoices) if (x != inv && x.type == type) firstOfType = false;
        if (r.num("isdefault", 0) == 1 || firstOfType) for (Invoice x : u.invoices) if (x.type == type) x.isdefault = x == inv;
        return inv;
    }

    /** User/UserInvoice: one invoice (InvoiceDeatilBean) when id is given, else a page of one type. */
    private static Object invoices(Req r) {
        User u = r.user();
        // With an id, one invoice is returned with its tax and company fields added to the list
        // row.
        if (r.get("id") != null) {
            Invoice x = invoice(u, r.get("id"));
            Map<String, Object> o = invoiceRow(x);
            o.putAll(m("taxnumber", s(x.taxnumber), "taxpayerno", s(x.taxpayerno),
                    "companyaddress", s(x.companyaddress), "companytel", s(x.companytel), "companybankname", s(x.companybankname),
                    "companybankcard", s(x.companybankcard), "openpermit", r.s.img(x.openpermit)));
            return o;
        }
        // Without an id, a page of one type is listed, type 1 when none is sent.
        int type = r.num("type", 1);
        List<Invoice> ofType = new ArrayList<>();
        for (Invoice x : u.invoices) if (x.type == type) ofType.add(x);
        List<Object> list = new ArrayList<>();
        for (Invoice x : r.page(ofType)) list.add(invoiceRow(x));
        return list;
    }

    private static Map<String, Object> invoiceRow(Invoice x) {
        return m("id", String.valueOf(x.id), "type", String.valueOf(x.type), "isdefault", x.isdefault ? "1" : "0", "invoiceheader", x.header,
                "user", x.name, "phone", x.phone, "pname", s(x.pname), "cname", s(x.cname), "rname", s(x.rname),
                "sname", s(x.sname), "address", x.address);
    }

    // ---- collections ----

    /** Product/Collect: act "" (or shopcoll) collects, "cancel" (or shopuncoll) uncollects. */
    private static Object collect(Req r) {
        User u = r.user();
        Store.Product p = r.s.product(r.num("id", -1));
        String act = r.get("act", "");
        boolean has = false;
        // has is true when the product is already collected, whatever attrid it was collected
        // with.
        for (Store.Collect c : u.collections) if (c.gid == p.id) has = true;
        if (act.equals("cancel") || act.equals("shopuncoll")) {
            if (!has) throw new Refusal("该商品尚未收藏");
            u.collections.removeIf(c -> c.gid == p.id);
        } else {
            if (has) throw new Refusal("该商品已收藏");
            Store.Collect c = new Store.Collect();
            c.id = ++r.s.nextId;
            c.gid = p.id;
            c.attr = r.get("attrid", "");
            c.date = Store.now();
            // Inserted at the front so the newest collection is listed first.
            u.collections.add(0, c);
        }
        return null;
    }

    // ---- messages (type 1) and logistics notifications (type 2) ----

    private static List<Object> messages(Req r, int type) {
        User u = r.user();
        List<Msg> ofType = new ArrayList<>();
        for (Msg x : u.messages) if (x.type == type) ofType.add(x);
        List<Object> list = new ArrayList<>();
        for (Msg x : r.page(ofType)) {
            Map<String, Object> o = m("id", String.valueOf(x.id), "date", x.date, "content", s(x.content), "isread", x.read ? "1" : "0");
            // Logistics notices (type 2) add their topic, goods, driver, phone, order number and
            // picture fields.
            if (type == 2)
                o.putAll(m("topic", s(x.topic), "goods", s(x.goods), "driver", s(x.driver), "phone", s(x.phone),
                        "order_sn", s(x.sn), "pic", s(x.pic)));
            list.add(o);
        }
        return list;
    }

    /** Marks read (or deletes) the messages named by the id list; answers how many. */
    private static int markMessages(Req r, boolean delete) {
        User u = r.user();
        int type = r.num("type", 1), n = 0;
        for (int id : Catalog.ids(r.need("id", "消息"))) {
            // Iterates a copy so that removing from u.messages inside the loop does not disturb
            // the iteration.
            for (Msg x : new ArrayList<>(u.messages)) {
                // The type filter applies only when the request sends type; without it an id
                // matches a message of any type, and the default 1 goes unused.
                if (x.id != id || (x.type != type && r.get("type") != null)) continue;
                if (delete) u.messages.remove(x);
                else x.read = true;
                // Every matched message counts, including ones that were already read.
                n++;
            }
        }
        if (n == 0) throw new Refusal("消息不存在");
        return n;
    }
}
