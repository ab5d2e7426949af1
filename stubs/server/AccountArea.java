package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridezo.utils.AESUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server stand-in, accounts: the SMS code, login by code or password, the worker's menus, the
 * password change, logout and the app version (AppApi and CommonLibApi), whose package it serves
 * from its storage. Seed: data/accounts.json (enterprises, workers, appVersions).
 */
public class AccountArea implements StubServer.Area {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.route("POST", "usercenter/auth/login/valid/code", this::validCode);
        server.route("POST", "jwtLogin/auth/login/validLogin", call -> {
            String mobileNo = decrypt(call.param("mobileNo"));
            String code = call.state.smsCodes.get(mobileNo);
            if (code == null || !code.equals(call.param("validCode"))) {
                throw new StubServer.Failure(StubServer.FAILED, "验证码错误");
            }
            call.state.smsCodes.remove(mobileNo);
            return login(call, call.state.find("workers", "mobileNo", mobileNo));
        });
        server.route("POST", "jwtLogin/auth/login/passwordLogin", call -> {
            JsonObject worker = call.state.find("workers", "mobileNo", decrypt(call.param("mobileNo")));
            if (worker == null || !worker.get("password").getAsString().equals(decrypt(call.param("password")))) {
                throw new StubServer.Failure(StubServer.FAILED, "手机号或密码错误");
            }
            return login(call, worker);
        });
        server.route("POST", "usercenter/auth/login/modifyPassword", call -> {
            JsonObject worker = call.worker();
            if (!worker.get("mobileNo").getAsString().equals(decrypt(call.param("mobileNo")))) {
                throw new StubServer.Failure(StubServer.FAILED, "手机号与当前账号不符");
            }
            if (!worker.get("password").getAsString().equals(decrypt(call.param("oldPwd")))) {
                throw new StubServer.Failure(StubServer.FAILED, "原密码错误");
            }
            worker.addProperty("password", decrypt(call.param("password")));
            return null;
        });
        server.route("POST", "uc/logout", call -> {
            call.login();
            call.state.sessions.remove(call.token());
            return null;
        });
        server.route("GET", "permission/auth/roleInfo/getAuthMenuByUserId", call -> {
            JsonObject worker = call.worker();
            JsonObject auth = new JsonObject();
            auth.add("meterReadAuth", worker.get("meterReadAuth"));
            auth.add("securityCheckAuth", worker.get("securityCheckAuth"));
            auth.add("workerMenuList", menus(worker, call.param("clientType")));
            return auth;
        });
        server.route("POST", "special-task/common/query/app/version", this::appVersion);
    }

    private Object validCode(Call call) {
        String mobileNo = call.param("mobileNo");
        JsonObject worker = call.state.find("workers", "mobileNo", mobileNo);
        if (worker == null) {
            throw new StubServer.Failure(StubServer.FAILED, "该手机号未注册");
        }
        if (!worker.get("codeLogin").getAsBoolean()) {
            throw new StubServer.Failure(-101, "该账号未开通验证码登录，请使用密码登录");
        }
        call.state.smsCodes.put(mobileNo, String.format("%06d", random.nextInt(1000000)));
        call.msg = "验证码已发送";
        return null;
    }

    /** Opens a session: the worker as the app keeps it (UserBean), with its new token. */
    private Object login(Call call, JsonObject worker) {
        String token = UUID.randomUUID().toString();
        call.state.sessions.put(token, worker);
        JsonObject user = worker.deepCopy();
        user.remove("password");
        user.remove("codeLogin");
        user.add("workerMenuList", menus(worker, "2"));
        user.addProperty("authorization", token);
        return user;
    }

    /** The worker's menus of one client type (2: the app). */
    private static JsonArray menus(JsonObject worker, String clientType) {
        JsonArray menus = new JsonArray();
        for (JsonElement menu : worker.getAsJsonArray("workerMenuList")) {
            if (menu.getAsJsonObject().get("clientType").getAsString().equals(clientType)) {
                menus.add(menu);
            }
        }
        return menus;
    }

    private Object appVersion(Call call) {
        JsonObject latest = null;
        for (JsonElement row : call.state.table("appVersions")) {
            JsonObject version = row.getAsJsonObject();
            if (version.get("appType").getAsString().equals(call.param("appType"))
                    && version.get("osType").getAsString().equals(call.param("osType"))
                    && (latest == null || version.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) {
                latest = version;
            }
        }
        if (latest == null) {
            throw new StubServer.Failure(StubServer.FAILED, "没有该应用的版本信息");
        }
        int installed = Integer.parseInt(call.param("serviceVersion"));
        JsonObject answer = new JsonObject();
        answer.addProperty("presentUpgrade", latest.get("versionCode").getAsInt() > installed);
        answer.addProperty("forceUpgrade", latest.get("minVersionCode").getAsInt() > installed);
        // the package lies in this server's storage (FilesArea)
        answer.addProperty("upgradeUrl", "http://" + call.header("Host") + "/" + latest.get("upgradeUrl").getAsString());
        call.msg = latest.get("updateDesc").getAsString();
        return answer;
    }

    /** Undoes AESUtils.encrypt with the key the app shares with the server. */
    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(AESUtils.TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new StubServer.Failure(StubServer.FAILED, "参数解密失败");
        }
    }
}
