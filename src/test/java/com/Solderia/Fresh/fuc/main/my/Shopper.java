/*
 * Sends requests to the backend over HTTP through the app's HeaderInterceptor, so they carry the
 * same headers as the app's own calls. This lets a test set up server state outside the screens.
 * call() is the single transport. paidOrder() chains adding to the cart, reading the cart back,
 * creating an order and paying it with a card from addCard(). withText() searches a view tree by
 * text or hint so tests can click dialog views by their visible text.
 */
package com.Solderia.Fresh.fuc.main.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import shopbackend.ShopBackend;

/** What the signed-in user did elsewhere in the app (bought, added a card), sent straight to the stand-in; dialog clicks by text. */
public final class Shopper {
    /**
     * The URL is Config.ConnectUrl.url plus path. A non-null json makes the request a POST with a
     * JSON body, while null leaves it a GET.
     */
    public static JsonObject call(String path, String json) {
        Request.Builder request = new Request.Builder().url(Config.ConnectUrl.url + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        // A fresh client is built for each call, and try-with-resources closes the response. Any
        // IOException becomes an AssertionError so the test fails at once. The body must be a JSON
        // object or parsing throws.
        try (Response response = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Buys the products (ids) in one order, paid by card: ready for pick-up. Returns the order number. */
    public static String paidOrder(ShopBackend backend, String... productIds) {
        // Each id is added in its own request, one cart add per product.
        for (String id : productIds) {
            call("api/cart/usercart-add", "{\"productId\":\"" + id + "\"}");
        }
        JsonArray lines = new JsonArray();
        // The cart comes back grouped by market. Every line id from every group is collected, so
        // the order covers all lines in the cart, including any that were already there.
        for (JsonElement market : call("api/cart/usercart-get", null).getAsJsonArray("data")) {
            for (JsonElement line : market.getAsJsonObject().getAsJsonArray("userCartDetails")) {
                lines.add(line.getAsJsonObject().get("id"));
            }
        }
        JsonObject order = call("api/order/order-add", "{\"userCartDetailList\":" + lines + "}").getAsJsonObject("data");
        // Card payments are approved on the backend before paying, so the payment call succeeds.
        backend.approveCardPayments(true);
        // The amount is the order's own totalPrice as a string, and the card is a new one bound
        // through addCard.
        call("api/PayMent/api/payment/pay-card", "{\"orderNo\":\"" + order.get("orderNo").getAsString() + "\",\"amount\":\""
                + order.get("totalPrice").getAsString() + "\",\"id\":\"" + addCard("4111111111111111") + "\"}");
        return order.get("orderNo").getAsString();
    }

    /** Binds a Visa card expiring 12/30; returns its id. */
    public static String addCard(String number) {
        call("api/bankcard/add", "{\"cardType\":\"1\",\"cardNumber\":\"" + number + "\",\"expiryMonth\":\"12\",\"expiryYear\":\"30\","
                + "\"securityCode\":\"123\",\"userName\":\"Tai Man Chan\"}");
        JsonArray cards = call("api/bankcard/multi-get", null).getAsJsonArray("data");
        // The newest card is taken to be the last element of the list the backend returns.
        return cards.get(cards.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The view showing this text (or hint) under root, or null. */
    public static View withText(View root, String text) {
        // A TextView matches on its text or its hint. When the hint is null, String.valueOf turns
        // it into "null", so only a search for that word would match it.
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString()) || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return root;
        }
        // The search is depth-first in child order and returns the first match, or null if nothing
        // below matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
