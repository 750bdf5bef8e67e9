/*
 * Tests the app's network layer against the local test backend, after the device login that
 * MainApplication sends at start is caught through the OnDeviceLogin event. One test builds
 * ApiService on the app's own OkHttp client and records every request and response body on the
 * wire. The other tests go through OrderModule and AccountModule and wait on their callbacks or
 * events. They check the encrypted payload shape and the session in the signed body. They also
 * check status 450 on a changed sign, the VIP flag after a paid order, both error callbacks for an
 * unknown gear, and a fresh device login after an unknown session.
 */
package com.evnora.playlet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.BaseResponse;
import com.evnora.playlet.api.response.ResDeviceLogin;
import com.evnora.playlet.api.response.ResMakeOrder;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.shortsv2.data.ShortEntity;
import com.evnora.playlet.util.EncryptUtils;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's network core against the backend stand-in: its OkHttp client signs and encrypts, its facades route the answers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends WithBackend {
    private ResDeviceLogin login;
    private ResUserBase userBase;

    /** MainApplication logs the device in at start. */
    @Before
    public void loggedIn() {
        // Registered before the wait, so the login event posted during app start reaches
        // onDeviceLogin; POST mode delivers on the posting thread.
        EventBus.getDefault().register(this);
        AppDriver.waitFor("the device login", () -> login != null);
    }

    @After
    public void unregister() {
        // Unregistering stops this instance from receiving the next test's events.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "OnDeviceLogin", mode = ThreadMode.POST)
    public void onDeviceLogin(ResDeviceLogin res) {
        login = res;
    }

    @Subscriber(tag = "OnUserBase", mode = ThreadMode.POST)
    public void onUserBase(ResUserBase res) {
        userBase = res;
    }

    /** ApiService over the app's OkHttp client (as ApiManager builds it), extra interceptors right after the signing one. */
    private static ApiService api(List<String> wire, Interceptor... afterSigning) {
        // newBuilder copies the app's client, so the added interceptors leave the app's own client
        // unchanged.
        OkHttpClient.Builder client = OkHttpProvider.INSTANCE.newApiClient().newBuilder();
        // Index 2 puts the extra interceptors right after signing. They see the signed body while
        // it is still plain JSON, since the payload check shows it is encrypted later on the way
        // out.
        client.interceptors().addAll(2, Arrays.asList(afterSigning));
        // A network interceptor sees the final bytes. wire gets the request body at even indexes
        // and the response body at odd ones, one pair per call.
        client.addNetworkInterceptor(chain -> {
            wire.add(text(chain.request().body()));
            Response response = chain.proceed(chain.request());
            // peekBody copies up to 1 << 20 bytes (1 MiB) without consuming the response, so
            // Retrofit can still read it.
            wire.add(response.peekBody(1 << 20).string());
            return response;
        });
        return new Retrofit.Builder().baseUrl(NetConfig.getNetServerUrl()).addConverterFactory(GsonConverterFactory.create())
                .client(client.build()).build().create(ApiService.class);
    }

    private static String text(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    private static List<ShortEntity> shorts(ApiService api) throws InterruptedException {
        // getShortList is a suspend function; runBlocking calls it from Java with the continuation
        // and blocks until it returns or throws.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.getShortList(new HashMap<>(), cont));
    }

    @Test
    public void signedEncryptedRequestIsAnsweredAndATamperedSignRefused() throws Exception {
        List<String> wire = new ArrayList<>();
        List<ShortEntity> shorts = shorts(api(wire));
        assertTrue(shorts.stream().anyMatch(s -> s.getTheaterName().equals("My Husband Is a Hidden Heir")));
        // Both directions carry only a JSON object holding one payload string.
        assertTrue(wire.get(0), wire.get(0).matches("\\{\"payload\":\"[^\"]+\"}"));
        assertTrue(wire.get(1), wire.get(1).matches("\\{\"payload\":\"[^\"]+\"}"));
        // Decrypting the first recorded body gives the signed request JSON, which must carry the
        // device login's session plus timestamp and sign.
        JSONObject sent = new JSONObject(EncryptUtils.decrypt(new JSONObject(wire.get(0)).getString("payload")));
        assertEquals(login.data.session, sent.getString("session"));
        assertTrue(sent.has("timestamp") && sent.has("sign"));

        Interceptor tamper = chain -> {
            Request request = chain.request();
            // The regex replaces the first sign value made of word characters with a fixed
            // 32-character one, while the body is still plain JSON.
            String json = text(request.body()).replaceFirst("\"sign\":\"\\w+\"", "\"sign\":\"00000000000000000000000000000000\"");
            return chain.proceed(request.newBuilder().post(RequestBody.create(json, request.body().contentType())).build());
        };
        // The server refuses the changed sign with status 450, which Retrofit raises as
        // HttpException from the suspend call.
        HttpException refused = assertThrows(HttpException.class, () -> shorts(api(new ArrayList<>(), tamper)));
        assertEquals(450, refused.code());
    }

    /**
     * The callback fills got asynchronously, so callers wait on its size. A server refusal reaches
     * both onError and onErrorServer and adds two entries, the code first and then the message.
     */
    private static List<Object> makeOrder(int gearId) {
        List<Object> got = new ArrayList<>();
        OrderModule.getInstance().send_order_make_order(new OrderData(OrderModule.POSITION_SHOP, 3, "subs", 1, gearId, "", "", "", "", 0, 0, ""),
                new HttpNormalCallBack<ResMakeOrder>() {
                    @Override
                    public void onError(ApiException e) {
                        got.add(e.getCode());
                    }

                    @Override
                    public void onErrorServer(BaseResponse response) {
                        got.add(response.msg);
                    }

                    @Override
                    public void onSuccess(ResMakeOrder order) {
                        got.add(order.data.order_id);
                    }
                });
        return got;
    }

    private ResUserBase sendUserBase() {
        userBase = null;
        AccountModule.getInstance().SendUserBase();
        AppDriver.waitFor("the user base", () -> userBase != null);
        return userBase;
    }

    @Test
    public void userBaseReportsCoinsBonusAndTheVipAnOrderBought() {
        ResUserBase user = sendUserBase();
        assertEquals(login.data.uid, user.data.uid);
        // A fresh guest on this backend has coins 0, bouns 60 and is_subscription 0.
        assertEquals(List.of(0, 60, 0), List.of(user.data.coins, user.data.bouns, user.data.is_subscription));
        assertFalse(AccountModule.getInstance().isUserSVip());

        List<Object> order = makeOrder(10);
        AppDriver.waitFor("the weekly VIP order", () -> !order.isEmpty());
        // order.get(0) is the order id only on success, since an error would have put a code or
        // message there. Once the server marks that order paid, the next user base reports
        // is_subscription 1.
        assertTrue(server.markPaid((String) order.get(0)));
        assertEquals(1, sendUserBase().data.is_subscription);
        assertTrue(AccountModule.getInstance().isUserSVip());
    }

    @Test
    public void serverErrorReachesOnErrorAndOnErrorServer() {
        // Gear 999 is unknown to the backend, so the expected entries are code 400 from onError
        // and then the server message from onErrorServer.
        List<Object> got = makeOrder(999);
        // The wait is for two entries, because one entry would mean only one callback ran.
        AppDriver.waitFor("the refusal", () -> got.size() == 2);
        assertEquals(List.of(400, "unknown gear 999"), got);
    }

    @Test
    public void unknownSessionLogsTheDeviceInAgain() {
        ResDeviceLogin first = login;
        login = null;
        // Overwriting the session in the shared base parameters makes the next request fail the
        // session check, after which the app must log the device in again by itself.
        AccountModule.getInstance().GetBaseHttpParams().put("session", "expired");
        AccountModule.getInstance().SendUserBase();
        AppDriver.waitFor("the new device login", () -> login != null);
        // The device keeps its uid but gets a new session, and that session replaces the stale one
        // in the base parameters, so a later user base request succeeds.
        assertEquals(first.data.uid, login.data.uid);
        assertNotEquals(first.data.session, login.data.session);
        assertEquals(login.data.session, AccountModule.getInstance().GetBaseHttpParams().urlParamsMap.get("session"));
        assertEquals(login.data.uid, sendUserBase().data.uid);
    }
}
