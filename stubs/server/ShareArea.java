package server;

import com.google.gson.JsonObject;

/**
 * Server stand-in, sharing a product (CommonLibApi FETCH_SHARE): the share card of one sku, its
 * name, description, price, picture (in this server's storage, FilesArea) and a QR code (a PNG,
 * base64, made as SecurityCheckArea makes its own) of the product's page for customers, which
 * names the worker who shares it.
 * Seed: data/share.json (commodities).
 */
public class ShareArea implements StubServer.Area {

    /** The web pages for customers (the H5 site of the app's menus). */
    private static final String H5 = "https://h5.worker-app.example/";

    @Override
    public void register(StubServer server) {
        server.route("GET", "worker/commodity/fetch/share/app/{skuId}", call -> {
            JsonObject worker = call.login();
            JsonObject sku = call.state.find("commodities", "skuId", call.vars.get("skuId"));
            if (sku == null) {
                throw new StubServer.Failure(StubServer.FAILED, "商品不存在或已下架");
            }
            JsonObject share = new JsonObject();
            share.add("name", sku.get("name"));
            share.add("info", sku.get("info"));
            share.addProperty("money", String.format("¥%.2f", sku.get("price").getAsDouble()));
            share.addProperty("imgUrl", "http://" + call.header("Host") + "/storage/" + sku.get("picture").getAsString());
            share.addProperty("qrCode", "data:image/png;base64," + SecurityCheckArea.qrCode(H5 + "goodsDetail.html?skuid="
                    + sku.get("skuId").getAsString() + "&workerId=" + worker.get("workerId").getAsString()));
            return share;
        });
    }
}
