package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.WorkListArea.text;

/**
 * Server stand-in, a customer's master data: its edit with the contacts and the community (J10),
 * the house's labels, and a new master record of a house and its customer (J14) with the
 * enterprise's master-config columns and its communities. Seed: data/masterData.json
 * (masterConfigs: the four address columns of an enterprise in order, community, building, unit,
 * room, with their units; a community with coordinates and its house; more labels), beside the
 * houses, customers, communities, labels and houseLabels of the other seeds.
 *
 * A house's full address is its community's name, building, unit and room joined; a new record
 * for an address that a house of the community already has is answered with code 101 and that
 * house, which the app then offers for use.
 */
public class MasterDataArea implements StubServer.Area {

    static final int HOUSE_EXISTS = 101;
    private static final String[] CUSTOMER_FIELDS = {"customerName", "customerTel", "customerTel2", "contactName", "contactTel",
            "contactName2", "contactTel2", "contactName3", "contactTel3"};

    @Override
    public void register(StubServer server) {
        server.route("POST", "worker/worker/plan/editMasterData", call -> {
            JsonObject house = house(call, text(call.body, "houseId"));
            JsonObject customer = call.state.find("customers", "houseId", house.get("houseId"));
            if (text(call.body, "customerName").isEmpty() || text(call.body, "customerTel").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "客户名称和电话不能为空");
            }
            JsonObject community = community(call, text(call.body, "communityId"));
            for (String field : CUSTOMER_FIELDS) {
                customer.addProperty(field, text(call.body, field));
            }
            String before = text(call.state.find("communities", "communityId", house.get("communityId")), "communityName");
            if (text(house, "detailAddress").startsWith(before)) {
                house.addProperty("detailAddress", text(community, "communityName") + text(house, "detailAddress").substring(before.length()));
            }
            house.add("communityId", community.get("communityId"));
            house.addProperty("buildingNo", text(call.body, "buildingNo"));
            house.addProperty("address", text(call.body, "address"));
            return "主数据修改成功";
        });
        server.route("GET", "org/community/dept/list", call -> {
            JsonArray answer = new JsonArray();
            for (JsonElement community : call.state.rows("communities", "enterpriseId", call.worker().get("enterpriseId"))) {
                JsonObject dept = new JsonObject();
                dept.add("communityId", community.getAsJsonObject().get("communityId"));
                dept.add("communityName", community.getAsJsonObject().get("communityName"));
                answer.add(dept);
            }
            return answer;
        });
        server.route("GET", "worker/worker/plan/getAllHouseLabel/{houseId}", call -> {
            JsonObject house = house(call, call.vars.get("houseId"));
            JsonArray answer = new JsonArray();
            for (JsonElement label : call.state.table("labels")) {
                JsonObject bean = new JsonObject();
                bean.add("houseId", house.get("houseId"));
                bean.add("categoryLabelName", label.getAsJsonObject().get("labelName"));
                bean.addProperty("flag", call.state.find("houseLabels", row -> row.get("houseId").equals(house.get("houseId"))
                        && row.get("labelId").equals(label.getAsJsonObject().get("id"))) == null ? 0 : 1);
                answer.add(bean);
            }
            return answer;
        });
        server.route("POST", "worker/worker/plan/editHouseLabel", call -> {
            JsonArray chosen = call.json != null && call.json.isJsonArray() ? call.json.getAsJsonArray() : new JsonArray();
            if (chosen.isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "缺少房屋");
            }
            JsonObject house = house(call, text(chosen.get(0).getAsJsonObject(), "houseId"));
            List<JsonObject> links = new ArrayList<>();
            for (JsonElement element : chosen) {
                String name = text(element.getAsJsonObject(), "categoryLabelName");
                if (!name.isEmpty()) {
                    JsonObject label = call.state.find("labels", "labelName", name);
                    if (label == null) {
                        throw new StubServer.Failure(StubServer.FAILED, "标签不存在：" + name);
                    }
                    JsonObject link = new JsonObject();
                    link.add("houseId", house.get("houseId"));
                    link.add("labelId", label.get("id"));
                    links.add(link);
                }
            }
            JsonArray table = call.state.table("houseLabels");
            for (int i = table.size() - 1; i >= 0; i--) {
                if (table.get(i).getAsJsonObject().get("houseId").equals(house.get("houseId"))) {
                    table.remove(i);
                }
            }
            links.forEach(table::add);
            return null;
        });
        server.route("POST", "worker/masterconfig/list",
                call -> call.state.rows("masterConfigs", "enterpriseId", call.worker().get("enterpriseId")));
        server.route("GET", "worker/org/community/es/list", call -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword");
            List<JsonObject> areas = new ArrayList<>();
            for (JsonElement element : call.state.rows("communities", "enterpriseId", call.worker().get("enterpriseId"))) {
                JsonObject area = element.getAsJsonObject().deepCopy();
                area.addProperty("coordinateFlag", area.has("latitude") ? 1 : 0);
                if (text(area, "communityName").contains(keyword)) {
                    areas.add(area);
                }
            }
            return WorkListArea.page(areas, Integer.parseInt(call.param("currentPage")), Integer.parseInt(call.param("pageSize")));
        });
        server.route("POST", "worker/housecustomer/addMasterHouseCustomer", call -> {
            JsonObject body = call.body;
            JsonObject community = community(call, text(body, "communityId"));
            if (text(body, "address").isEmpty() || text(body, "customerName").isEmpty() || text(body, "customerTel").isEmpty()) {
                throw new StubServer.Failure(StubServer.FAILED, "请填写完整的主数据");
            }
            String address = text(community, "communityName") + text(body, "buildingNo") + text(body, "unitNo") + text(body, "address");
            JsonObject same = call.state.find("houses", row -> text(row, "detailAddress").equals(address)
                    && row.get("communityId").equals(community.get("communityId")));
            if (same != null) {
                throw new StubServer.Failure(HOUSE_EXISTS, "该地址的主数据已存在", home(call.state, same));
            }
            JsonObject house = new JsonObject();
            house.addProperty("houseId", next(call.state, "houses", "houseId"));
            house.add("communityId", community.get("communityId"));
            house.add("buildingNo", body.get("buildingNo"));
            house.add("unitNo", body.get("unitNo"));
            house.add("roomNo", body.get("address"));
            house.addProperty("detailAddress", address);
            house.add("userType", body.get("userType"));
            call.state.table("houses").add(house);
            JsonObject customer = new JsonObject();
            customer.addProperty("customerId", next(call.state, "customers", "customerId"));
            customer.add("houseId", house.get("houseId"));
            customer.addProperty("customerNo", "C" + house.get("houseId").getAsString());
            customer.add("customerName", body.get("customerName"));
            customer.add("customerTel", body.get("customerTel"));
            call.state.table("customers").add(customer);
            return home(call.state, house);
        });
    }

    /** The labels of a house (FetchCustormerinfoBean.HouseLabeBean). */
    static JsonArray labels(State state, JsonElement houseId) {
        JsonArray answer = new JsonArray();
        for (JsonElement link : state.rows("houseLabels", "houseId", houseId)) {
            JsonObject bean = new JsonObject();
            bean.add("houseId", houseId);
            bean.add("categoryLabelName", state.find("labels", "id", link.getAsJsonObject().get("labelId")).get("labelName"));
            bean.addProperty("flag", 1);
            answer.add(bean);
        }
        return answer;
    }

    /** A house with its customer as the house choice lists it (ChooseUserHomeBean.DataListBean). */
    static JsonObject home(State state, JsonObject house) {
        JsonObject customer = state.find("customers", "houseId", house.get("houseId"));
        JsonObject bean = new JsonObject();
        bean.add("houseId", house.get("houseId"));
        bean.add("fullAddress", house.get("detailAddress"));
        bean.add("customerName", customer.get("customerName"));
        bean.add("customerTel", customer.get("customerTel"));
        bean.addProperty("contactName", text(customer, customer.has("contactName") ? "contactName" : "customerName"));
        bean.addProperty("contactTel", text(customer, customer.has("contactTel") ? "contactTel" : "customerTel"));
        return bean;
    }

    /** A house in a community of the worker's enterprise. */
    static JsonObject house(Call call, String houseId) {
        JsonObject house = call.state.find("houses", "houseId", houseId);
        if (house == null) {
            throw new StubServer.Failure(StubServer.FAILED, "房屋不存在");
        }
        community(call, text(house, "communityId"));
        return house;
    }

    private static JsonObject community(Call call, String communityId) {
        JsonObject community = call.state.find("communities", "communityId", communityId);
        if (community == null || !community.get("enterpriseId").equals(call.worker().get("enterpriseId"))) {
            throw new StubServer.Failure(StubServer.FAILED, "小区不存在");
        }
        return community;
    }

    private static long next(State state, String table, String field) {
        long max = 0;
        for (JsonElement row : state.table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }
}
