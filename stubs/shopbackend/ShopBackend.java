/*
 * Stand-in for the shop backend behind ConnectRetrofit (the app's REST server, which can't be had).
 * A JDK HTTP server on 127.0.0.1, in memory, seeded from seed.json on the class path. It serves the
 * paths, methods, query names and JSON keys of ConnectRetrofit and answers in the shape of the
 * response models: {api_version, success, code ("200", "401" = token out), message, data}.
 * SMS can't be sent: smsCode(phone) gives the last code issued. Card payment is billing: it is
 * declined until a test calls approveCardPayments(true). Images and web pages it names are its own.
 */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class ShopBackend {

    private interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request: its query, JSON body, signed-in user (or null), and the message to answer with. */
    private static class Request {
        final Map<String, String> query;
        final JsonObject body;
        JsonObject user;
        String message = "OK";

        Request(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value.trim();
        }

        String body(String name) {
            return text(body, name);
        }
    }

    /** A refused request: answered with success false, this code and message. */
    private static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final boolean USER = true, ANY = false;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss", DAY = "yyyy-MM-dd";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final JsonObject seed;
    private final JsonArray users = new JsonArray();
    private final JsonArray contacts = new JsonArray();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), unusedSmsCodes = new HashMap<>();
    private final Map<String, JsonObject> registrations = new HashMap<>();
    private boolean approveCardPayments;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;
    private int nextId = 1000;

    public static ShopBackend start() {
        try {
            return new ShopBackend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private ShopBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try (InputStream in = ShopBackend.class.getResourceAsStream("seed.json")) {
            // "@/" in the data stands for this server's own address.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("@/", url());
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            createUser(account.getAsJsonObject());
        }
        routes();
        server.createContext("/", this::serve);
        server.start();
    }

    /** The address to point Config.ConnectUrl.url at, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for this phone number, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only: let card payments go through (they are declined by default). */
    public synchronized void approveCardPayments(boolean approve) {
        approveCardPayments = approve;
    }

    /** Test-only: the shop marks a product out of stock (cart lines of it become unavailable). */
    public synchronized void outOfStock(String productId) {
        productById(productId).addProperty("isOutOfStock", true);
    }

    /** Test-only: release a new app version (the update prompt offers it to older apps). */
    public synchronized void releaseVersion(String version) {
        seed.getAsJsonObject("appConfig").getAsJsonObject("downLoadInfo").addProperty("versio", version);
    }

    private void routes() {
        // ---- accounts
        on("GET api/appuser/registercode-get", ANY, r -> {
            String phone = r.query("phone");
            if (!phone.matches("\\d{6,15}")) {
                throw fail("Invalid phone number");
            }
            boolean reset = r.query("type").equals("1") || r.query("type").equals("2");
            if (reset != (userByPhone(phone) != null)) {
                throw fail(reset ? "This phone number is not registered" : "This phone number is already registered");
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            unusedSmsCodes.put(phone, smsCodes.get(phone));
            r.message = "Verification code sent";
            return null;
        });
        on("POST api/appuser/registeruser-get", ANY, r -> {
            checkSmsCode(r.body("phone"), r.body("code"));
            if (userByPhone(r.body("phone")) != null) {
                throw fail("This phone number is already registered");
            }
            requirePassword(r.body("password"));
            String codeToken = UUID.randomUUID().toString();
            registrations.put(codeToken, r.body);
            return codeToken;
        });
        on("POST api/appuser/add", ANY, r -> {
            JsonObject registration = registrations.remove(r.body("codeToken"));
            if (registration == null || userByPhone(text(registration, "phone")) != null) {
                throw fail("Registration has expired, please register again");
            }
            JsonObject profile = r.body.deepCopy();
            for (String key : new String[]{"areaCode", "phone", "password"}) {
                profile.add(key, registration.get(key));
            }
            createUser(profile);
            r.message = "Registration complete";
            return null;
        });
        on("GET api/appuser/PhysicalCardAdd", ANY, r -> {
            JsonObject card = find(seed.getAsJsonArray("memberCards"), "cardNo", r.query("PhysicalCardNo"));
            if (card == null || !text(card, "phone").equals(r.query("PhysicalPhoneNumber"))) {
                throw fail("Card number and phone number do not match");
            }
            if (find(users, "cardNo", r.query("PhysicalCardNo")) != null || userByPhone(r.query("PhysicalPhoneNumber")) != null) {
                throw fail("This card is already registered");
            }
            requirePassword(r.query("Password"));
            JsonObject profile = card.deepCopy();
            profile.addProperty("password", r.query("Password"));
            profile.addProperty("marketId", r.query("MarketId"));
            profile.addProperty("isBindingVIPCard", true);
            createUser(profile);
            r.message = "Member card registered, please log in";
            return true;
        });
        on("POST api/appuser/login", ANY, r -> {
            JsonObject user = userByPhone(r.body("phone"));
            if (user == null || !text(user, "password").equalsIgnoreCase(r.body("password"))) {
                throw fail("Wrong phone number or password");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, text(user, "id"));
            JsonObject market = market(text(user, "marketId")), store = find(stores(text(market, "id")), "storeType", "0");
            return json("success", true, "access_Token", token, "token_Type", text(seed, "tokenType"), "expires_In", 86400, "marketId", market.get("id"),
                    "marketName", market.get("name"), "storeID", text(store, "id"), "isSignIn", market.get("isSignIn"), "isShopCar", market.get("isShopCar"));
        });
        on("GET api/appuser/get", USER, r -> pick(r.user, "id", "cardNo", "firstName_EN", "firstName_ZH", "lastName_EN", "lastName_ZH",
                "isBindingEmailNotice", "isBindingFaceBook", "isBindingPhoneNotice", "isBindingVIPCard"));
        on("POST api/appuser/userinfo-get", USER, r -> {
            JsonObject user = r.user, data = pick(user, "firstName_ZH", "lastName_ZH", "firstName_EN", "lastName_EN", "email", "buildingName",
                    "floor", "units", "cardNo");
            data.add("ageRange", option(seed.getAsJsonArray("ageRanges"), text(user, "ageRange"), "value"));
            data.add("job", option(seed.getAsJsonArray("jobs"), text(user, "job"), "value"));
            data.add("familyIncomeRange", option(seed.getAsJsonArray("incomes"), text(user, "familyIncomeRange"), "value"));
            JsonObject area = find(seed.getAsJsonArray("areas"), "id", text(user, "area"));
            data.add("areaName", option(seed.getAsJsonArray("areas"), text(user, "area"), "areaName"));
            data.add("regionName", option(area == null ? new JsonArray() : area.getAsJsonArray("regionList"), text(user, "region"), "regionName"));
            data.add("housingEstate", option(seed.getAsJsonArray("estates"), text(user, "housingEstateId"), "name"));
            data.addProperty("gender", number(text(user, "gender")));
            data.addProperty("birthMoth", number(text(user, "birthMoth")));
            return data;
        });
        on("POST api/appuser/update", USER, r -> {
            checkSmsCode(text(r.user, "phone"), r.body("smsCode"));
            for (String key : new String[]{"area", "region", "birthMoth", "housingEstateId", "buildingName", "units", "floor", "ageRange",
                    "gender", "job", "familyIncomeRange", "isBindingPhoneNotice", "isBindingEmailNotice"}) {
                if (r.body.has(key)) {
                    r.user.add(key, r.body.get(key));
                }
            }
            r.message = "Personal data updated";
            return true;
        });
        on("GET api/appuser/agerange-get", ANY, r -> seed.get("ageRanges"));
        on("GET api/appuser/job-get", ANY, r -> seed.get("jobs"));
        on("GET api/appuser/familyincom-get", ANY, r -> seed.get("incomes"));
        on("GET api/area/areainfo-get", ANY, r -> seed.get("areas"));
        on("GET api/area/housingestateinfo-get", ANY, r -> filter(seed.getAsJsonArray("estates"),
                e -> text(e, "regionId").equals(r.query("id")) && text(e, "name").toLowerCase().contains(r.query("keyword").toLowerCase())));
        on("POST api/appuser/forgetthepassword", ANY, r -> {
            JsonObject user = userByPhone(r.body("phone"));
            if (user == null) {
                throw fail("This phone number is not registered");
            }
            checkSmsCode(r.body("phone"), r.body("code"));
            requirePassword(r.body("newPassword"));
            user.addProperty("password", r.body("newPassword"));
            r.message = "Password reset";
            return true;
        });
        on("POST api/appuser/forgetthephysicalcardpassword", ANY, r -> {
            JsonObject user = userByPhone(r.body("phone"));
            if (user == null || text(user, "cardNo").isEmpty() || !text(user, "firstName_EN").equalsIgnoreCase(r.body("firstName_EN"))
                    || !text(user, "lastName_EN").equalsIgnoreCase(r.body("lastName_EN"))) {
                throw fail("No member card holder with this phone number and name");
            }
            requirePassword(r.body("newPassword"));
            user.addProperty("password", r.body("newPassword"));
            r.message = "Password reset";
            return true;
        });
        on("POST api/appuser/updatepassword", USER, r -> {
            if (!text(r.user, "password").equalsIgnoreCase(r.body("oldPassword"))) {
                throw fail("The old password is wrong");
            }
            requirePassword(r.body("newPassword"));
            r.user.addProperty("password", r.body("newPassword"));
            r.message = "Password changed";
            return true;
        });
        on("POST api/appusetinfo/update", USER, r -> {
            String cardNo = r.body("cardNo");
            if (!cardNo.isEmpty() && !cardNo.equals(text(r.user, "cardNo"))) {
                JsonObject holder = find(users, "cardNo", cardNo);
                if (find(seed.getAsJsonArray("memberCards"), "cardNo", cardNo) == null || holder != null) {
                    throw fail(holder != null ? "This card is bound to another account" : "Unknown member card");
                }
                r.user.addProperty("cardNo", cardNo);
                r.user.addProperty("isBindingVIPCard", true);
            }
            for (String key : new String[]{"isBindingPhoneNotice", "isBindingEmailNotice"}) {
                if (r.body.has(key)) {
                    r.user.add(key, r.body.get(key));
                }
            }
            r.message = "Saved";
            return true;
        });
        on("GET api/appusetinfo/ChangeUserDefaultMarket", USER, r -> {
            r.user.addProperty("marketId", text(market(r.query("MarketId")), "id"));
            return true;
        });

        // ---- shop
        on("GET api/appconfig/appconfig-get", ANY, r -> {
            JsonObject config = seed.getAsJsonObject("appConfig"), download = config.getAsJsonObject("downLoadInfo").deepCopy();
            download.addProperty("type", version(r.query("appVersion")) < version(text(config, "minVersion")));
            return json("appRequstUrl", url(), "downLoadInfo", download);
        });
        on("GET api/market/getall", ANY, r -> {
            List<JsonObject> markets = list(seed.getAsJsonArray("markets"));
            try {
                double longitude = Double.parseDouble(r.query("longitude")), latitude = Double.parseDouble(r.query("latitude"));
                markets.sort(Comparator.comparingDouble(m -> Math.hypot(m.get("longitude").getAsDouble() - longitude, m.get("latitude").getAsDouble() - latitude)));
            } catch (NumberFormatException noPosition) {
                // No position: the markets keep their own order.
            }
            return markets;
        });
        on("GET api/marketstore/getall", ANY, r -> stores(r.query("marketId")));
        on("GET api/store/ControlByMarket", ANY, r -> {
            JsonObject market = find(seed.getAsJsonArray("markets"), "id", r.query("MarketId"));
            if (!seed.getAsJsonObject("controls").has(r.query("PageNum"))) {
                throw fail("Unknown page");
            }
            // The cart tab needs a market with a cart, the sign-in row a market with sign-in.
            return filter(seed.getAsJsonObject("controls").getAsJsonArray(r.query("PageNum")), c -> market == null
                    || !(text(c, "id").equals("2") && r.query("PageNum").equals("0") && !market.get("isShopCar").getAsBoolean())
                    && !(text(c, "id").equals("12") && r.query("PageNum").equals("4") && !market.get("isSignIn").getAsBoolean()));
        });
        on("GET api/privacypolicy/GetAll", ANY, r -> seed.get("agreements"));
        on("GET api/commonproblem/get", ANY, r -> seed.get("faqUrl"));
        on("GET api/advertisement/PopUps", ANY, r -> text(market(r.query("marketId")), "popUp"));
        on("GET api/advertisement/multi-get", ANY, r -> ofMarket("banners", r.query("marketId")));
        on("GET api/product/largecategory-get", ANY, r -> {
            r.message = "No products in this category yet";
            JsonArray categories = filter(seed.getAsJsonArray("categories"), c -> text(c, "parentId").equals("0"));
            for (JsonElement category : categories) {
                String id = text(category.getAsJsonObject(), "id");
                category.getAsJsonObject().addProperty("productCategoryNum", filter(products(), p -> text(p, "marketId").equals(r.query("marketId"))
                        && text(category(text(p, "categoryId")), "parentId").equals(id)).size());
            }
            return categories;
        });
        // No store: the categories of every store (the app sends none for a plain category).
        on("GET api/product/smallcategory-get", ANY, r -> filter(seed.getAsJsonArray("categories"), c -> text(c, "parentId").equals(r.query("pId"))
                && !filter(products(), p -> text(p, "categoryId").equals(text(c, "id"))
                && (r.query("storeId").isEmpty() || text(p, "storeId").equals(r.query("storeId")))).isEmpty()));
        on("GET api/product/productlist-get", ANY, r -> {
            JsonObject user = r.user != null ? r.user : find(users, "id", r.query("userId"));
            List<JsonObject> found = list(filter(products(), p -> text(p, "categoryId").equals(r.query("cId"))
                    && (r.query("sId").isEmpty() || text(p, "storeId").equals(r.query("sId")))));
            String orderName = r.query("orderName").isEmpty() ? "price" : r.query("orderName");
            found.sort(Comparator.comparingDouble(p -> p.has(orderName) ? p.get(orderName).getAsDouble() : 0));
            if (Boolean.parseBoolean(r.query("isDesc"))) {
                Collections.reverse(found);
            }
            return products(found, user);
        });
        on("GET api/product/recommendlist-get", ANY, r -> {
            JsonObject user = r.user != null ? r.user : find(users, "id", r.query("userId"));
            List<JsonObject> found = list(filter(products(), p -> text(p, "marketId").equals(r.query("marketId"))
                    && !text(p, "id").equals(r.query("parentId"))));
            found.sort(Comparator.comparing(p -> !text(p, "categoryId").equals(r.query("pId"))));
            return products(found.subList(0, Math.min(6, found.size())), user);
        });
        on("GET api/product/codeproduct-get", ANY, r -> product(productByCode(r.query("productCode")), r.user != null ? r.user : find(users, "id", r.query("userId"))));
        on("GET api/product/product-get", ANY, r -> {
            JsonObject product = productByCode(r.query("productCode"));
            if (!text(product, "marketId").equals(r.query("marketId"))) {
                throw fail("This product is not sold in this market");
            }
            return product(product, r.user);
        });
        on("GET api/product/specification-get", ANY, r -> {
            JsonObject product = productById(r.query("productId"));
            return product.has("specifications") ? product.get("specifications") : new JsonArray();
        });
        on("GET api/product/productgroup-get", ANY, r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement element : productById(r.query("productId")).getAsJsonArray("groups")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                group.addProperty("productId", number(r.query("productId")));
                JsonArray productGroupOptions = new JsonArray();
                for (JsonElement id : group.getAsJsonArray("options")) {
                    productGroupOptions.add(json("productGroupId", group.get("id"), "product", product(productById(id.getAsString()), r.user)));
                }
                group.add("productGroupOptions", productGroupOptions);
                groups.add(group);
            }
            return groups;
        });
        on("GET api/Special/multi-get", ANY, r -> ofMarket("subjects", r.query("marketId")));
        on("GET api/specialproductlist/-get", ANY, r -> {
            JsonObject subject = find(seed.getAsJsonArray("subjects"), "id", r.query("specId"));
            if (subject == null) {
                throw fail("Unknown subject");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : subject.getAsJsonArray("products")) {
                found.add(productById(id.getAsString()));
            }
            return page(products(found, r.user != null ? r.user : find(users, "id", r.query("userId"))), r);
        });
        on("GET api/product/dietaryrecord-get", ANY, r -> ofMarket("magazines", r.query("marketId")));
        on("GET api/product/dietaryrecorddetail-get", ANY, r -> {
            JsonObject magazine = find(seed.getAsJsonArray("magazines"), "id", r.query("id"));
            if (magazine == null) {
                throw fail("Unknown magazine");
            }
            return magazine.get("dietaryRecordDetail");
        });
        on("GET api/promotion/multi-get", ANY, r -> {
            String now = format(TIME, new Date());
            return filter(ofMarket("promotions", r.query("marketId")), p -> text(p, "status").equals("1")
                    && text(p, "startTime").compareTo(now) <= 0 && text(p, "endTime").compareTo(now) >= 0);
        });
        on("GET api/promotion/member-plan", ANY, r -> seed.get("memberPlan"));
        on("GET api/download/get-shareaddress", ANY, r -> seed.get("share"));
        on("POST api/contact/add", ANY, r -> {
            if (r.body("opinion").isEmpty()) {
                throw fail("Please write your message");
            }
            r.body.addProperty("credateTime", format(TIME, new Date()));
            contacts.add(r.body);
            r.message = "Thank you, we will contact you soon";
            return true;
        });
        on("POST api/appusercollection/add", USER, r -> {
            String productId = text(productById(r.body("productId")), "id");
            JsonArray collection = r.user.getAsJsonArray("collection");
            if (!collection.contains(new JsonPrimitive(productId))) {
                collection.add(productId);
            }
            r.message = "Added to your wish list";
            return true;
        });
        on("POST api/appusercollection/delete", USER, r -> {
            if (!r.user.getAsJsonArray("collection").remove(new JsonPrimitive(text(productById(r.body("productId")), "id")))) {
                throw fail("This product is not in your wish list");
            }
            r.message = "Removed from your wish list";
            return true;
        });
        on("GET api/appusercollection/get", USER, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : r.user.getAsJsonArray("collection")) {
                JsonObject product = productById(id.getAsString());
                String in = r.query("marketId");
                if ((in.isEmpty() || in.equals(text(product, "marketId")) || in.equals(text(product, "storeId")))
                        && text(product, "productName").toLowerCase().contains(r.query("search").toLowerCase())) {
                    found.add(product);
                }
            }
            return page(products(found, r.user), r);
        });

        // ---- cart and orders
        on("POST api/cart/usercart-add", USER, r -> {
            JsonArray items = r.body.has("list") ? r.body.getAsJsonArray("list") : single(r.body);
            for (JsonElement element : items) {
                addToCart(r.user, element.getAsJsonObject());
            }
            r.message = "Added to your cart";
            return true;
        });
        on("GET api/cart/usercart-get", USER, r -> {
            JsonArray markets = new JsonArray();
            for (JsonElement element : r.user.getAsJsonArray("cart")) {
                JsonObject line = element.getAsJsonObject().deepCopy();
                JsonObject product = productById(text(line, "productId"));
                line.add("product", product(product, r.user));
                JsonObject group = find(markets, "marketId", text(product, "marketId"));
                if (group == null) {
                    markets.add(group = json("marketId", number(text(product, "marketId")), "userCartDetails", new JsonArray()));
                }
                group.getAsJsonArray("userCartDetails").add(line);
            }
            return markets;
        });
        on("POST api/cart/usercart-update", USER, r -> {
            JsonObject line = cartLine(r.user, r.body("cartDetailId"));
            int quantity = number(r.body("quantity"));
            if (quantity < 1) {
                throw fail("The quantity must be at least 1");
            }
            if (!r.body("productId").isEmpty() && !r.body("productId").equals(text(line, "productId"))) {
                line.addProperty("productId", number(text(sellable(productById(r.body("productId"))), "id")));
            }
            line.addProperty("quantity", quantity);
            return true;
        });
        on("POST api/cart/usercart-delete", USER, r -> {
            JsonElement ids = r.body.get("cartDetailId");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                r.user.getAsJsonArray("cart").remove(cartLine(r.user, id.getAsString()));
            }
            return true;
        });
        on("GET api/order/calculation", USER, r -> {
            List<JsonObject> lines = new ArrayList<>();
            for (String id : r.query("detailIds").split(",")) {
                lines.add(cartLine(r.user, id.trim()));
            }
            return offers(lines);
        });
        on("POST api/order/pickuptime-get", USER, r -> {
            // One-hour pick-up slots, today (from the next hour) and the next two days, while every store of the lines is open.
            int open = 0, close = 24;
            for (JsonElement id : r.body.getAsJsonArray("userCartDetailList")) {
                String[] hours = text(store(text(productById(text(cartLine(r.user, id.getAsString()), "productId")), "storeId")), "business").split("[-:]");
                open = Math.max(open, Integer.parseInt(hours[0]));
                close = Math.min(close, Integer.parseInt(hours[2]));
            }
            JsonArray days = new JsonArray();
            Calendar day = Calendar.getInstance();
            for (int d = 0; d < 3; d++, day.add(Calendar.DATE, 1)) {
                JsonArray slots = new JsonArray();
                for (int hour = d == 0 ? Math.max(open, day.get(Calendar.HOUR_OF_DAY) + 1) : open; hour < close; hour++) {
                    String value = String.format("%02d:00-%02d:00", hour, hour + 1);
                    slots.add(json("key", format(DAY, day.getTime()) + " " + value, "value", value));
                }
                if (slots.size() > 0) {
                    days.add(json("deliveryDate", format(DAY, day.getTime()), "slotDate", slots));
                }
            }
            return days;
        });
        on("POST api/order/order-add", USER, r -> addOrder(r.user, r.body));
        on("GET api/order/order-get", USER, r -> {
            List<JsonObject> found = list(filter(r.user.getAsJsonArray("orders"), o -> o.get("paid").getAsBoolean()
                    && (r.query("statusType").equals("0") ? completed(o) : !r.query("statusType").equals("1") || !completed(o))));
            found.sort(Comparator.comparing((JsonObject o) -> text(o, "credateTime")).thenComparing(o -> text(o, "orderNo")).reversed());
            return page(found, r);
        });
        on("GET api/order/groupdetail", USER, r -> {
            for (JsonElement order : r.user.getAsJsonArray("orders")) {
                JsonObject line = find(order.getAsJsonObject().getAsJsonArray("orderCateringDetails"), "id", r.query("orderDetailId"));
                if (line != null) {
                    return line.get("groupItems");
                }
            }
            throw fail("Unknown order line");
        });
        on("GET api/order/deliverycode-get", USER, r -> {
            JsonObject order = paidOrder(r.user, r.query("orderNo"));
            JsonObject store = store(text(order, "storeId"));
            return json("storeName", store.get("name"), "storeBusiness", store.get("business"), "address", store.get("address"),
                    "deliveryTime", order.get("pickUpDoodsTime"), "qrCode", order.get("orderNo"));
        });
        on("GET api/order/restaurantdetails-get", USER, r -> {
            JsonObject order = paidOrder(r.user, r.query("orderNo"));
            if (order.getAsJsonArray("bills").size() == 0) {
                throw fail("This order has no meals");
            }
            // Asking for the meals of a paid order signs the customer in at the restaurant.
            if (order.get("cateringOrderStatus").getAsInt() == 2) {
                setStatus(order, "cateringOrderStatus", 3);
            }
            return json("orderStatus", order.get("cateringOrderStatus"), "productList", order.get("bills"));
        });
        on("GET api/order/restaurantdetailsupdate-get", USER, r -> {
            JsonObject order = paidOrder(r.user, r.query("orderNo"));
            JsonObject bill = find(order.getAsJsonArray("bills"), "pickUpOrderQRCode", r.query("pickUpOrderQRCode"));
            if (bill == null || bill.get("billNoStatus").getAsBoolean()) {
                throw fail(bill == null ? "Unknown meal code" : "This meal has been picked up");
            }
            bill.addProperty("billNoStatus", true);
            if (filter(order.getAsJsonArray("bills"), b -> !b.get("billNoStatus").getAsBoolean()).size() == 0) {
                setStatus(order, "cateringOrderStatus", 5);
            }
            r.message = "Meal picked up";
            return true;
        });

        // ---- payment
        on("GET api/bankcard/multi-get", USER, r -> r.user.get("cards"));
        on("POST api/bankcard/add", USER, r -> {
            r.user.getAsJsonArray("cards").add(fillCard(json("id", String.valueOf(nextId++), "cardType", r.body("cardType")), r.body));
            r.message = "Card added";
            return true;
        });
        on("POST api/bankcard/edit", USER, r -> {
            fillCard(card(r.user, r.body("id")), r.body);
            r.message = "Card updated";
            return true;
        });
        on("GET api/bankcard/edit-status", USER, r -> {
            r.user.getAsJsonArray("cards").remove(card(r.user, r.query("id")));
            r.message = "Card removed";
            return true;
        });
        on("POST api/PayMent/api/payment/alipay-HK", USER, r -> {
            JsonObject order = unpaidOrder(r.user, r.body("orderNo"), r.body("amount"));
            // The order info the Alipay SDK signs and pays; the order stays unpaid until Alipay reports back.
            return "partner=\"" + text(seed, "alipayPartner") + "\"&out_trade_no=\"" + text(order, "orderNo") + "\"&subject=\""
                    + text(market(text(order, "marketId")), "name") + "\"&total_fee=\"" + text(order, "amount") + "\"&currency=\"HKD\"";
        });
        on("POST api/PayMent/api/payment/pay-card", USER, r -> {
            JsonObject order = unpaidOrder(r.user, r.body("orderNo"), r.body("amount"));
            card(r.user, r.body("id"));
            if (!approveCardPayments) {
                throw fail("The card payment was declined");
            }
            pay(r.user, order);
            r.message = "Payment successful";
            return true;
        });

        // ---- member
        on("GET api/coupon/GetCouponByUser", USER, r -> filter(coupons(r.user), c -> text(c, "status").equals(r.query("status"))));
        on("GET api/coupon/GetCouponNumByUser", USER, r -> filter(coupons(r.user), c -> text(c, "status").equals("0")).size());
        on("GET api/coupon/ChangeCouponByCodeNew", USER, r -> {
            JsonObject coupon = find(coupons(r.user), "code", r.query("code"));
            if (coupon == null || !text(coupon, "status").equals("0")) {
                throw fail(coupon == null ? "Unknown coupon" : "This coupon can no longer be used");
            }
            if (!md5(text(coupon, "password")).equalsIgnoreCase(r.query("Pwd"))) {
                throw fail("Wrong coupon password");
            }
            find(r.user.getAsJsonArray("coupons"), "code", r.query("code")).addProperty("used", true);
            r.message = "Coupon used";
            return true;
        });
        on("GET api/appusetinfo/crmpoin-get", USER, r -> {
            String today = format(DAY, new Date());
            BigDecimal earned = BigDecimal.ZERO, spent = BigDecimal.ZERO;
            for (JsonObject entry : list(filter(r.user.getAsJsonArray("purchaseTransaction"), t -> text(t, "date").equals(today)))) {
                earned = earned.add(entry.get("point").getAsBigDecimal());
                spent = spent.add(entry.get("totalAmount").getAsBigDecimal());
            }
            int points = r.user.get("points").getAsInt();
            boolean member = !text(r.user, "cardNo").isEmpty();
            // Points expire at the end of the year they are earned in.
            return json("availablePoint", String.valueOf(points), "expirePoint", points, "expireDate", Calendar.getInstance().get(Calendar.YEAR) + "-12-31",
                    "isCardValid", member, "isVip", member, "memberLevel", points >= seed.get("vipPoints").getAsInt(), "phoneNumber", r.user.get("phone"),
                    "userName", (text(r.user, "firstName_EN") + " " + text(r.user, "lastName_EN")).trim(), "todayEarnPoint", earned,
                    "todayTransactionAmount", spent, "todayusedPoint", 0, "purchaseTransaction", r.user.get("purchaseTransaction"));
        });
        on("GET api/appuser/siginconfigure", ANY, r -> market(r.query("marketId")).get("signIn"));
        on("GET api/appuser/signin-get", USER, r -> signedDays(r.user).contains(format(DAY, new Date())));
        on("GET api/appuser/signin", USER, r -> {
            JsonObject market = market(text(r.user, "marketId"));
            if (!market.get("isSignIn").getAsBoolean() || signedDays(r.user).contains(format(DAY, new Date()))) {
                throw fail(market.get("isSignIn").getAsBoolean() ? "You have already signed in today" : "This market has no sign-in");
            }
            r.user.getAsJsonArray("signIns").add(format(DAY, new Date()));
            addPoints(r.user, number(text(market.getAsJsonObject("signIn"), "point")));
            r.message = "Signed in";
            return true;
        });
        on("GET api/appusetinfo/signinlist-get", USER, r -> {
            JsonObject data = seed.getAsJsonObject("signInPage").deepCopy();
            List<String> days = signedDays(r.user);
            Calendar day = Calendar.getInstance();
            boolean today = days.contains(format(DAY, day.getTime()));
            if (!today) {
                day.add(Calendar.DATE, -1);
            }
            int streak = 0;
            while (days.contains(format(DAY, day.getTime()))) {
                streak++;
                day.add(Calendar.DATE, -1);
            }
            int cycle = data.get("consecutiveDays").getAsInt(), inCycle = streak == 0 ? 0 : (streak - 1) % cycle + 1;
            day.add(Calendar.DATE, streak - inCycle + 1);
            // the cycle's first day after the market's id, as the app reads it ("1-2026-12-15")
            data.addProperty("singIn", inCycle == 0 ? "" : text(r.user, "marketId") + "-" + format(DAY, day.getTime()));
            data.addProperty("signInToday", today);
            data.addProperty("signInNumber", inCycle);
            data.addProperty("point", number(text(market(text(r.user, "marketId")).getAsJsonObject("signIn"), "point")));
            return data;
        });
        on("GET api/appusetinfo/ActivityStampPage", USER, r -> {
            JsonObject data = seed.getAsJsonObject("stampPage").deepCopy();
            data.add("userStampNum", r.user.get("stamps"));
            return data;
        });
        on("GET api/appusetinfo/Exchange", USER, r -> {
            JsonObject reward = find(seed.getAsJsonObject("stampPage").getAsJsonArray("rewardDto"), "id", r.query("RewardId"));
            if (reward == null || r.user.get("stamps").getAsInt() < reward.get("stampNum").getAsInt()) {
                throw fail(reward == null ? "Unknown reward" : "Not enough stamps");
            }
            r.user.addProperty("stamps", r.user.get("stamps").getAsInt() - reward.get("stampNum").getAsInt());
            stampRecord(r.user, text(reward, "name"), text(reward, "stampNum"), 1);
            JsonObject coupon = reward.getAsJsonObject("coupon").deepCopy();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, coupon.get("days").getAsInt());
            coupon.addProperty("code", "RW" + nextId++);
            coupon.addProperty("startTime", format(TIME, new Date()));
            coupon.addProperty("endTime", format(TIME, end.getTime()));
            r.user.getAsJsonArray("coupons").add(coupon);
            r.message = "Reward exchanged";
            return true;
        });
        on("GET api/appusetinfo/GetRedemptionRecord", USER, r -> r.user.get("stampRecords"));
        on("GET /api/promotionmessage/get-multi", USER, r -> {
            int num = number(r.query("num")), pageSize = Math.max(1, number(r.query("pageSize")));
            List<JsonObject> found = list(filter(messages(r.user, r.query("marketId")), m -> num <= 0 || number(text(m, "id")) < num));
            return json("totalCount", found.size(), "items", found.subList(0, Math.min(pageSize, found.size())));
        });
        on("GET api/promotionmessage/get", USER, r -> {
            JsonObject message = find(seed.getAsJsonArray("messages"), "id", r.query("id"));
            if (message == null) {
                throw fail("Unknown message");
            }
            if (!r.user.getAsJsonArray("readMessages").contains(message.get("id"))) {
                r.user.getAsJsonArray("readMessages").add(message.get("id"));
            }
            return message;
        });
        on("GET api/promotionmessage/get-count", USER, r -> filter(messages(r.user, r.query("marketId")), m -> !m.get("status").getAsBoolean()).size());
        on("GET api/appusermessage/multi-get", USER, r -> {
            if (!r.query("appUserId").equals(text(r.user, "id"))) {
                throw fail("These are another user's messages");
            }
            return page(list(messages(r.user, text(r.user, "marketId"))), r);
        });
        on("GET api/appusermessage/delete", USER, r -> {
            JsonObject message = find(seed.getAsJsonArray("messages"), "id", r.query("id"));
            if (message == null || r.user.getAsJsonArray("deletedMessages").contains(message.get("id"))) {
                throw fail("Unknown message");
            }
            r.user.getAsJsonArray("deletedMessages").add(message.get("id"));
            r.message = "Message deleted";
            return true;
        });
    }

    // ---- HTTP

    private void on(String route, boolean user, Handler handler) {
        routes.put(route.replace(" /", " "), handler);
        needsUser.put(route.replace(" /", " "), user);
    }

    /** Test-only: no request is being answered, and none was for the given time. */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            answerExchange(exchange);
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private void answerExchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.matches("img/[0-9a-fA-F]{6}-\\d{1,4}x\\d{1,4}\\.png")) {
            String[] parts = path.substring(4, path.length() - 4).split("[-x]");
            out = png(Integer.parseInt(parts[0], 16), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            type = "image/png";
        } else if (path.startsWith("page/") && seed.getAsJsonObject("pages").has(path.substring(5))) {
            out = ("<html><body>" + text(seed.getAsJsonObject("pages"), path.substring(5)) + "</body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int at = pair.indexOf('=');
                query.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), "UTF-8"), at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject answer = answer(exchange.getRequestMethod() + " " + path, query, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                    exchange.getRequestHeaders().getFirst("authorization"));
            status = answer == null ? 404 : 200;
            out = (answer == null ? "{\"success\":false,\"code\":\"404\",\"message\":\"Not found\"}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private synchronized JsonObject answer(String route, Map<String, String> query, JsonObject body, String authorization) {
        Handler handler = routes.get(route);
        if (handler == null) {
            return null;
        }
        Request request = new Request(query, body);
        JsonObject answer = new JsonObject();
        answer.addProperty("api_version", "1.0");
        try {
            if (authorization != null) {
                String[] parts = authorization.trim().split(" ");
                request.user = parts.length == 2 && parts[0].equals(text(seed, "tokenType")) ? find(users, "id", tokens.get(parts[1])) : null;
            }
            // Open routes answer whatever token comes with them; the others need a live one.
            if (needsUser.get(route) && request.user == null) {
                throw new Failure("401", authorization != null ? "Your session has expired, please log in again" : "Please log in");
            }
            Object data = handler.handle(request);
            answer.addProperty("success", true);
            answer.addProperty("code", "200");
            answer.addProperty("message", request.message);
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Failure failure) {
            answer.addProperty("success", false);
            answer.addProperty("code", failure.code);
            answer.addProperty("message", failure.getMessage());
        } catch (Exception e) {
            answer.addProperty("success", false);
            answer.addProperty("code", "500");
            answer.addProperty("message", String.valueOf(e));
        }
        return answer;
    }

    // ---- accounts

    private void createUser(JsonObject profile) {
        JsonObject user = profile.deepCopy();
        user.addProperty("id", String.valueOf(nextId++));
        for (String key : new String[]{"cardNo", "firstName_EN", "lastName_EN", "firstName_ZH", "lastName_ZH", "email"}) {
            user.addProperty(key, text(user, key));
        }
        for (String key : new String[]{"isBindingPhoneNotice", "isBindingEmailNotice", "isBindingVIPCard", "isBindingFaceBook"}) {
            user.addProperty(key, user.has(key) && user.get(key).getAsBoolean());
        }
        user.addProperty("marketId", text(market(text(user, "marketId")), "id"));
        user.addProperty("points", 0);
        user.add("stamps", seed.getAsJsonObject("stampPage").get("welcomeStamps"));
        user.add("coupons", seed.getAsJsonArray("coupons").deepCopy());
        for (String key : new String[]{"cart", "orders", "cards", "collection", "signIns", "purchaseTransaction", "stampRecords", "readMessages", "deletedMessages"}) {
            user.add(key, new JsonArray());
        }
        users.add(user);
    }

    private JsonObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find(users, "phone", phone);
    }

    private void checkSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(unusedSmsCodes.get(phone))) {
            throw fail("Wrong verification code");
        }
        unusedSmsCodes.remove(phone);
    }

    private static void requirePassword(String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            throw fail("Invalid password");
        }
    }

    /** {key, value} of the entry with this id in a list, as the profile screen reads it (0 and "" when unset). */
    private JsonObject option(JsonArray list, String id, String label) {
        JsonObject entry = find(list, list.size() > 0 && list.get(0).getAsJsonObject().has("key") ? "key" : "id", id);
        return json("key", number(id), "value", text(entry, label));
    }

    // ---- shop

    private JsonObject market(String id) {
        JsonObject market = find(seed.getAsJsonArray("markets"), "id", id);
        if (market == null && !id.isEmpty()) {
            throw fail("Unknown market");
        }
        return market == null ? seed.getAsJsonArray("markets").get(0).getAsJsonObject() : market;
    }

    private JsonArray stores(String marketId) {
        return filter(seed.getAsJsonArray("stores"), s -> text(s, "marketId").equals(marketId));
    }

    private JsonObject store(String id) {
        return find(seed.getAsJsonArray("stores"), "id", id);
    }

    private JsonArray ofMarket(String list, String marketId) {
        return filter(seed.getAsJsonArray(list), e -> text(e, "marketId").equals(marketId));
    }

    private JsonObject category(String id) {
        return find(seed.getAsJsonArray("categories"), "id", id);
    }

    /** Products on sale, deleted ones left out. */
    private JsonArray products() {
        return filter(seed.getAsJsonArray("products"), p -> !p.get("isDelete").getAsBoolean());
    }

    private JsonObject productById(String id) {
        JsonObject product = find(seed.getAsJsonArray("products"), "id", id);
        if (product == null) {
            throw fail("Unknown product");
        }
        return product;
    }

    private JsonObject productByCode(String code) {
        JsonObject product = find(products(), "productCode", code);
        if (product == null) {
            throw fail("No product with this code");
        }
        return product;
    }

    private static JsonObject sellable(JsonObject product) {
        if (product.get("isOutOfStock").getAsBoolean() || product.get("productTimeStatus").getAsBoolean()) {
            throw fail(text(product, "productName") + " is not available now");
        }
        return product;
    }

    /** A product as ProductBean reads it: with its category, images and the user's collect flag. */
    private JsonObject product(JsonObject product, JsonObject user) {
        JsonObject bean = product.deepCopy();
        bean.add("productCategory", category(text(product, "categoryId")));
        JsonArray images = new JsonArray();
        for (JsonElement url : product.getAsJsonArray("images")) {
            images.add(json("id", images.size() + 1, "productId", product.get("id"), "url", url));
        }
        bean.add("productImage", images);
        bean.addProperty("userIsCollection", user != null && user.getAsJsonArray("collection").contains(new JsonPrimitive(text(product, "id"))));
        return bean;
    }

    private JsonArray products(List<JsonObject> products, JsonObject user) {
        JsonArray beans = new JsonArray();
        for (JsonObject product : products) {
            beans.add(product(product, user));
        }
        return beans;
    }

    /** One page ({totalCount, items}) by the request's pageIndex (from 1) and pageSize. */
    private JsonObject page(Iterable<? extends JsonElement> all, Request r) {
        List<JsonElement> items = new ArrayList<>();
        all.forEach(items::add);
        int size = Math.max(1, number(r.query("pageSize"))), from = Math.max(0, number(r.query("pageIndex")) - 1) * size;
        return json("totalCount", items.size(), "items", items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    // ---- cart and orders

    /** Adds one cart entry; the price is the product's price2 plus the chosen options, whatever the app computed. */
    private void addToCart(JsonObject user, JsonObject item) {
        JsonObject product = sellable(productById(item.get("productId").getAsString()));
        int quantity = item.has("quantity") ? number(item.get("quantity").getAsString()) : 1;
        if (quantity < 1) {
            throw fail("The quantity must be at least 1");
        }
        BigDecimal price = product.get("price2").getAsBigDecimal();
        List<String> remarks = new ArrayList<>();
        JsonArray groupItems = new JsonArray();
        for (JsonElement element : item.has("productCartDetaile") ? item.getAsJsonArray("productCartDetaile") : new JsonArray()) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject option = product;
            if (product.get("isGroup").getAsBoolean()) {
                option = productById(text(detail, "productId"));
                groupItems.add(json("productName", option.get("productName"), "count", quantity));
                remarks.add(text(option, "productName"));
            }
            for (String id : text(detail, "specificatioStr").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject chosen = null;
                for (JsonElement specification : option.has("specifications") ? option.getAsJsonArray("specifications") : new JsonArray()) {
                    chosen = chosen != null ? chosen : find(specification.getAsJsonObject().getAsJsonArray("specificationDetaile"), "id", id.trim());
                }
                if (chosen == null) {
                    throw fail("Unknown option for " + text(option, "productName"));
                }
                price = price.add(chosen.get("price").getAsBigDecimal());
                remarks.add(text(chosen, "name"));
            }
        }
        String remark = String.join(", ", remarks);
        for (JsonElement element : user.getAsJsonArray("cart")) {
            JsonObject line = element.getAsJsonObject();
            if (text(line, "productId").equals(text(product, "id")) && text(line, "productRemark").equals(remark)) {
                line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
                return;
            }
        }
        user.getAsJsonArray("cart").add(json("id", nextId++, "userCartId", user.get("id"), "productId", product.get("id"), "price", price,
                "quantity", quantity, "productRemark", remark, "storeId", product.get("storeId"), "isGroup", product.get("isGroup"),
                "isSpecification", !remarks.isEmpty() && !product.get("isGroup").getAsBoolean(), "groupItems", groupItems));
    }

    private JsonObject cartLine(JsonObject user, String id) {
        JsonObject line = find(user.getAsJsonArray("cart"), "id", id);
        if (line == null) {
            throw fail("This item is no longer in your cart");
        }
        return line;
    }

    /** What a cart line costs after the offers: an offer on its product takes its percentage off once the quantity reaches it. */
    private BigDecimal net(JsonObject line) {
        JsonObject product = sellable(productById(text(line, "productId")));
        BigDecimal gross = line.get("price").getAsBigDecimal().multiply(line.get("quantity").getAsBigDecimal()), net = gross;
        for (JsonElement element : seed.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            if (text(offer, "productCode").equals(text(product, "productCode")) && line.get("quantity").getAsInt() >= offer.get("minQuantity").getAsInt()) {
                net = gross.multiply(BigDecimal.valueOf(100 - offer.get("percentOff").getAsInt())).divide(BigDecimal.valueOf(100));
            }
        }
        return net.setScale(2, RoundingMode.HALF_UP);
    }

    /** Lines of restaurant stores are take-away (catering) orders, the others retail. */
    private String orderType(JsonObject line) {
        return store(text(productById(text(line, "productId")), "storeId")).get("storeType").getAsInt() == 1 ? "takeAway" : "retail";
    }

    /** The offers for cart lines, one entry per order type: net amount per product code and in all. */
    private JsonArray offers(List<JsonObject> lines) {
        JsonArray offers = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject group = find(offers, "orderType", orderType(line));
            if (group == null) {
                offers.add(group = json("orderType", orderType(line), "netAmount", BigDecimal.ZERO, "items", new JsonArray()));
            }
            group.getAsJsonArray("items").add(json("code", productById(text(line, "productId")).get("productCode"), "netAmount", net(line)));
            group.addProperty("netAmount", group.get("netAmount").getAsBigDecimal().add(net(line)));
        }
        return offers;
    }

    private JsonObject addOrder(JsonObject user, JsonObject body) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement id : body.has("userCartDetailList") ? body.getAsJsonArray("userCartDetailList") : new JsonArray()) {
            lines.add(cartLine(user, id.getAsString()));
        }
        if (lines.isEmpty()) {
            throw fail("Please choose the items to order");
        }
        if (text(body, "receiptStatus").equals("1") && text(body, "seatNumber").isEmpty()) {
            throw fail("Please scan your table code");
        }
        String orderNo = "FR" + format("yyMMdd", new Date()) + nextId++;
        BigDecimal total = BigDecimal.ZERO, original = BigDecimal.ZERO;
        int quantity = 0;
        JsonArray retail = new JsonArray(), catering = new JsonArray(), bills = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject product = productById(text(line, "productId")), category = category(text(product, "categoryId"));
            if (!text(product, "marketId").equals(text(productById(text(lines.get(0), "productId")), "marketId"))) {
                throw fail("An order can't span markets");
            }
            boolean isCatering = orderType(line).equals("takeAway");
            JsonObject detail = json("id", line.get("id"), "userCartDetailId", line.get("id"), "isParentProduct", line.get("isGroup"), "isGroup", line.get("isGroup"),
                    "productId", product.get("id"), "productCode", product.get("productCode"), "productName", product.get("productName"),
                    "uintName", product.get("uintName"), "parentProductName", "", "url", product.getAsJsonArray("images").get(0), "price", line.get("price"),
                    "quantity", line.get("quantity"), "amount", net(line), "productCategoryId", category.get("id"), "productCategoryName", category.get("categoryName"),
                    "orderNo", orderNo, "storeId", product.get("storeId"), "storeName", store(text(product, "storeId")).get("name"), "groupItems", line.get("groupItems"));
            (isCatering ? catering : retail).add(detail);
            if (isCatering) {
                String billNo = String.format("%s-%03d", orderNo, bills.size() + 1);
                bills.add(json("storeName", detail.get("storeName"), "productName", product.get("productName"), "billNo", billNo, "billNoStatus", false,
                        "pickUpOrderQRCode", billNo, "specificationDescription", line.get("productRemark")));
            }
            total = total.add(net(line));
            original = original.add(line.get("price").getAsBigDecimal().multiply(line.get("quantity").getAsBigDecimal()));
            quantity += line.get("quantity").getAsInt();
        }
        JsonObject first = (retail.size() > 0 ? retail : catering).get(0).getAsJsonObject();
        JsonObject order = json("orderNo", orderNo, "credateTime", format(TIME, new Date()), "pickUpDoodsTime", text(body, "pickUpDoodsTime"),
                "quantity", quantity, "amount", total.setScale(2, RoundingMode.HALF_UP), "originalTotalPrice", original.setScale(2, RoundingMode.HALF_UP),
                "receiptStatus", text(body, "receiptStatus"), "seatNumber", text(body, "seatNumber"), "title", text(body, "seatNumber"),
                "orderRemark", text(body, "orderRemark"), "marketId", productById(text(first, "productId")).get("marketId"), "storeId", first.get("storeId"),
                "orderDetails", retail, "orderCateringDetails", catering, "bills", bills, "paid", false);
        order.addProperty("marketName", text(market(text(order, "marketId")), "name"));
        setStatus(order, "orderStatus", 1);
        setStatus(order, "cateringOrderStatus", 1);
        user.getAsJsonArray("orders").add(order);
        for (JsonObject line : lines) {
            user.getAsJsonArray("cart").remove(line);
        }
        return json("orderNo", orderNo, "totalPrice", order.get("amount"));
    }

    private JsonObject order(JsonObject user, String orderNo) {
        JsonObject order = find(user.getAsJsonArray("orders"), "orderNo", orderNo);
        if (order == null) {
            throw fail("Unknown order");
        }
        return order;
    }

    private JsonObject paidOrder(JsonObject user, String orderNo) {
        JsonObject order = order(user, orderNo);
        if (!order.get("paid").getAsBoolean()) {
            throw fail("This order has not been paid");
        }
        return order;
    }

    private JsonObject unpaidOrder(JsonObject user, String orderNo, String amount) {
        JsonObject order = order(user, orderNo);
        if (order.get("paid").getAsBoolean()) {
            throw fail("This order has been paid");
        }
        if (amount.isEmpty() || new BigDecimal(amount).compareTo(order.get("amount").getAsBigDecimal()) != 0) {
            throw fail("The amount does not match the order");
        }
        return order;
    }

    private static boolean completed(JsonObject order) {
        return (order.getAsJsonArray("orderDetails").size() == 0 || order.get("orderStatus").getAsInt() == 5)
                && (order.getAsJsonArray("orderCateringDetails").size() == 0 || order.get("cateringOrderStatus").getAsInt() == 5);
    }

    private void setStatus(JsonObject order, String key, int status) {
        order.addProperty(key, status);
        order.add(key + "Name", seed.getAsJsonObject("orderStatusNames").get(key + status));
    }

    /** A paid order is ready for pick-up, earns a point per dollar and a stamp per stamp amount. */
    private void pay(JsonObject user, JsonObject order) {
        order.addProperty("paid", true);
        setStatus(order, "orderStatus", order.getAsJsonArray("orderDetails").size() > 0 ? 3 : 5);
        setStatus(order, "cateringOrderStatus", order.getAsJsonArray("orderCateringDetails").size() > 0 ? 2 : 5);
        BigDecimal amount = order.get("amount").getAsBigDecimal();
        int points = amount.intValue(), stamps = amount.divide(seed.getAsJsonObject("stampPage").get("amountPerStamp").getAsBigDecimal(), 0, RoundingMode.DOWN).intValue();
        addPoints(user, points);
        user.getAsJsonArray("purchaseTransaction").add(json("shopId", order.get("marketName"), "date", format(DAY, new Date()),
                "time", format("HH:mm:ss", new Date()), "point", points, "totalAmount", order.get("amount"), "purchaseTransactionDateTime", format(TIME, new Date())));
        if (stamps > 0) {
            user.addProperty("stamps", user.get("stamps").getAsInt() + stamps);
            stampRecord(user, text(order, "orderNo"), String.valueOf(stamps), 0);
        }
    }

    private JsonObject card(JsonObject user, String id) {
        JsonObject card = find(user.getAsJsonArray("cards"), "id", id);
        if (card == null) {
            throw fail("Unknown card");
        }
        return card;
    }

    /** Checks a card (number by the Luhn rule, expiry, security code) and writes it; expiry is kept as YYMM. */
    private static JsonObject fillCard(JsonObject card, JsonObject body) {
        String number = text(body, "cardNumber").replace(" ", ""), month = text(body, "expiryMonth"), year = text(body, "expiryYear");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        if (!number.matches("\\d{12,19}") || sum % 10 != 0) {
            throw fail("Invalid card number");
        }
        String expiry = String.format("%02d%02d", number(year) % 100, number(month));
        if (number(month) < 1 || number(month) > 12 || expiry.compareTo(format("yyMM", new Date())) < 0) {
            throw fail("The card has expired");
        }
        if (!text(body, "securityCode").matches("\\d{3,4}") || text(body, "userName").isEmpty()) {
            throw fail("Please enter the card holder and security code");
        }
        card.addProperty("cardNumber", number);
        card.addProperty("userName", text(body, "userName"));
        card.addProperty("expiry", expiry);
        card.addProperty("securityCode", text(body, "securityCode"));
        return card;
    }

    // ---- member

    /** The user's coupons, with status 0 unused, 1 used, 2 expired. */
    private static JsonArray coupons(JsonObject user) {
        String now = format(TIME, new Date());
        JsonArray coupons = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            coupon.addProperty("status", coupon.has("used") && coupon.get("used").getAsBoolean() ? 1 : text(coupon, "endTime").compareTo(now) < 0 ? 2 : 0);
            coupons.add(coupon);
        }
        return coupons;
    }

    private static List<String> signedDays(JsonObject user) {
        List<String> days = new ArrayList<>();
        user.getAsJsonArray("signIns").forEach(day -> days.add(day.getAsString()));
        return days;
    }

    private static void addPoints(JsonObject user, int points) {
        user.addProperty("points", user.get("points").getAsInt() + points);
    }

    private void stampRecord(JsonObject user, String title, String stamps, int type) {
        user.getAsJsonArray("stampRecords").add(json("redemptionTitle", title, "credateTime", format(TIME, new Date()), "redemptionStampNum", stamps, "redemptionType", type));
    }

    /** The promotion messages of a market the user has not deleted, newest first, status true when read. */
    private JsonArray messages(JsonObject user, String marketId) {
        List<JsonObject> messages = list(filter(ofMarket("messages", marketId), m -> !user.getAsJsonArray("deletedMessages").contains(m.get("id"))));
        messages.sort(Comparator.comparingInt((JsonObject m) -> number(text(m, "id"))).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject message : messages) {
            JsonObject item = message.deepCopy();
            item.addProperty("status", user.getAsJsonArray("readMessages").contains(message.get("id")));
            items.add(item);
        }
        return items;
    }

    // ---- helpers

    private static Failure fail(String message) {
        return new Failure("400", message);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** An object of these keys and values (a JsonElement as it is, anything else through Gson). */
    private JsonObject json(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        }
        return object;
    }

    private static JsonObject pick(JsonObject object, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, object.get(key));
        }
        return picked;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (element.isJsonObject() && text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies of the entries that pass the test. */
    private static JsonArray filter(JsonArray list, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.deepCopy());
            }
        }
        return found;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        if (element != null && !element.isJsonNull()) {
            array.add(element);
        }
        return array;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Orders dotted versions part by part: "2.0" is above "1.3.7". */
    private static int version(String version) {
        String[] parts = (version + ".0.0").split("\\.");
        return (number(parts[0]) * 1000 + number(parts[1])) * 1000 + number(parts[2]);
    }

    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** A solid PNG of this colour and size. */
    private static byte[] png(int rgb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
