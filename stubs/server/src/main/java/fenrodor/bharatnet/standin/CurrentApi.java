/*
 * Stand-in for the app's back end: the current version's API (apiService/ApiInterface*.kt). Payloads are Base64 JSON
 * (query value, raw body or multipart part "encData"); answers are {"outcome", "message", "data"}; every call but
 * login and the version check needs "Authorization: Bearer <jwt>" and gets HTTP 403 without a valid one.
 */
package fenrodor.bharatnet.standin;

import static fenrodor.bharatnet.standin.StandInServer.beneficiary;
import static fenrodor.bharatnet.standin.StandInServer.byId;
import static fenrodor.bharatnet.standin.StandInServer.db;
import static fenrodor.bharatnet.standin.StandInServer.l;
import static fenrodor.bharatnet.standin.StandInServer.place;
import static fenrodor.bharatnet.standin.StandInServer.row;
import static fenrodor.bharatnet.standin.StandInServer.rows;
import static fenrodor.bharatnet.standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fenrodor.bharatnet.standin.StandInServer.Reply;
import fenrodor.bharatnet.standin.StandInServer.Route;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class CurrentApi {
    /** Rows per page of every beneficiary list. */
    static final int PAGE_SIZE = 10;

    interface UserRoute {
        Reply handle(Request request, JsonObject user) throws Exception;
    }

    private CurrentApi() {
    }

    static void register(Map<String, Route> r) {
        r.put("api/login", CurrentApi::login);
        r.put("api/check-app-version", CurrentApi::appVersion);
        r.put("api/houseLevelDetails", auth((q, u) -> list(rows("houseLevels")
                .filter(h -> h.getAsJsonArray("types").contains(new JsonPrimitive(Objects.toString(q.get("type"), "")))))));
        r.put("api/get-districts", auth((q, u) -> list(rows("districts"))));
        r.put("api/get-blocks-by-district", auth((q, u) -> list(children("blocks", "districtId", q.get("districtId")))));
        r.put("api/get-panchayats-by-block", auth((q, u) -> list(children("gps", "blockId", q.get("blockId")))));
        r.put("api/get-villages-by-gp", auth((q, u) -> list(children("villages", "gpId", q.get("gpId")))));
        r.put("api/financial-year-list", auth((q, u) -> list(rows("financialYears"))));
        r.put("api/scheme-list-by-fyid", auth((q, u) -> byId("financialYears", number(q.get("fyId"))) == null ? fail("Unknown financial year")
                : list(rows("schemes").filter(x -> x.getAsJsonArray("fyIds").contains(new JsonPrimitive(number(q.get("fyId"))))))));
        r.put("api/get-user-details", auth((q, u) -> ok("User details", profile(u))));

        r.put("api/incentive-bnf-list-by-parms", auth((q, u) -> beneficiaries("INCENTIVE", q.get("fillterparms"), x -> true)));
        r.put("api/getIncompletedBenfDetails", auth((q, u) -> beneficiaries("IN_COMPLETE", q.get("filter"), x -> true)));
        r.put("api/completed-house-beneficiary", auth((q, u) -> beneficiaries("COMPLETED", q.get("data"), x -> true)));
        r.put("api/oldHouseBeneficiaryList", auth((q, u) -> beneficiaries("OLD_HOUSE", q.get("filter"), x -> true)));
        r.put("api/ben-recapture/list", auth((q, u) -> beneficiaries("RE_CAPTURE", q.get("encData"), x -> true)));
        r.put("api/get-agj-beneficiaries-for-geo-tag", auth((q, u) -> beneficiaries("AGJ", q.get("encodedData"), x -> "ELIGIBLE".equals(s(x, "eligible")))));
        r.put("api/incentive-ben-search", auth((q, u) -> beneficiaries("INCENTIVE", q.text(), x -> true)));
        r.put("api/incomplete-ben-search", auth((q, u) -> beneficiaries("IN_COMPLETE", q.text(), x -> true)));
        r.put("api/completed-house-beneficiary-by-search", auth((q, u) -> beneficiaries("COMPLETED", q.text(), x -> true)));
        r.put("api/oldHouseBeneficiaryListBySearch", auth((q, u) -> beneficiaries("OLD_HOUSE", q.text(), x -> true)));

        r.put("api/updated-profile-photo", auth(upload("INCENTIVE")));
        r.put("api/incompleteOnlinePhotoCapture", auth(upload("IN_COMPLETE")));
        r.put("api/online-photo-capture", auth(upload("COMPLETED")));
        r.put("api/oldHouseOnlinePhotoCapture", auth(upload("OLD_HOUSE")));
        r.put("api/online-photo-recapture", auth(upload("RE_CAPTURE")));
        r.put("api/upload-agj-geo-tag-details", auth(upload("AGJ")));
        r.put("api/updated-mobileno", auth(CurrentApi::updateMobile));

        r.put("api/get-all-drpdwn-data-for-add-beneficiary", auth(CurrentApi::agjDropDowns));
        r.put("api/get-ben-type-category-by-ben-type-id", auth((q, u) -> list(children(agj("benTypeCategoryList"), "benTypeId", q.get("benTypeId")))));
        r.put("api/get-agj-beneficiaries-by-list-type", auth(CurrentApi::agjList));
        r.put("api/get-beneficiary-details-by-id", auth((q, u) -> {
            JsonObject b = agjBeneficiary(number(q.get("benId")));
            return b == null ? fail("Beneficiary not found") : ok("Beneficiary details", agjOut(b));
        }));
        r.put("api/add-n-update-agj-beneficiary", auth(CurrentApi::agjSave));
        r.put("api/delete-beneficiary-by-id", auth((q, u) -> {
            JsonObject b = agjBeneficiary(number(q.get("benId")));
            if (b == null) return fail("Beneficiary not found");
            db.getAsJsonArray("beneficiaries").remove(b);
            return ok("Beneficiary deleted successfully", null);
        }));
        r.put("api/mark-ben-eligible-or-not-eligible", auth((q, u) -> {
            JsonObject in = decode(q.text());
            JsonObject b = agjBeneficiary(l(in, "benId"));
            String action = s(in, "action");
            if (b == null || !List.of("ELIGIBLE", "INELIGIBLE").contains(action)) return fail("Beneficiary or action not found");
            b.addProperty("eligible", action);
            return ok("ELIGIBLE".equals(action) ? "Beneficiary marked eligible" : "Beneficiary marked not eligible", null);
        }));
    }

    // ---------------------------------------------------------------- login, session, version

    private static Reply login(Request q) {
        JsonObject in = decode(q.text());
        String type = s(in, "loginType"), name = s(in, "userName").trim();
        JsonObject user = "BEN".equals(type) ? benUser(name)
                : rows("users").filter(u -> type.equals(s(u, "loginType")) && name.equals(s(u, "userName"))
                        && s(in, "password").equals(s(u, "password"))).findFirst().orElse(null);
        if (user == null) return fail("BEN".equals(type) ? "Invalid registration number" : "Invalid user id or password");
        return ok("Login successful", new JsonPrimitive(jwt(user, type)));
    }

    static String tokenFor(String userName) {
        JsonObject user = row("users", "userName", userName);
        return user != null ? jwt(user, s(user, "loginType")) : benUser(userName) != null ? jwt(benUser(userName), "BEN") : null;
    }

    private static JsonObject benUser(String regdNo) {
        JsonObject b = row("beneficiaries", "regdNo", regdNo);
        return b != null && "IN_COMPLETE".equals(s(b, "type")) ? b : null;
    }

    private static String jwt(JsonObject user, String type) {
        boolean ben = "BEN".equals(type);
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", s(user, ben ? "regdNo" : "userName"));
        claims.addProperty("toId", l(user, ben ? "bnfId" : "toId"));
        claims.addProperty("loginType", type);
        JsonArray authorities = new JsonArray();
        authorities.add("ROLE_" + type);
        claims.add("authorities", authorities);
        long now = System.currentTimeMillis() / 1000;
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 12 * 3600);
        return Crypto.jwt(claims);
    }

    /** Runs the handler with the token's user, or answers 403 when the token is missing, forged, expired or stale. */
    private static Route auth(UserRoute handler) {
        return q -> {
            String header = Objects.toString(q.authorization, "");
            JsonObject claims = header.startsWith("Bearer ") ? Crypto.claims(header.substring(7).trim()) : null;
            String type = s(claims, "loginType"), sub = s(claims, "sub");
            JsonObject user = claims == null ? null : "BEN".equals(type) ? benUser(sub)
                    : rows("users").filter(u -> type.equals(s(u, "loginType")) && sub.equals(s(u, "userName"))).findFirst().orElse(null);
            return user == null ? Reply.json(403, answer(false, "Session expired, please login again", null)) : handler.handle(q, user);
        };
    }

    private static Reply appVersion(Request q) {
        String asked = Objects.toString(q.get("versionName"), ""), os = Objects.toString(q.get("appOsType"), "");
        List<JsonObject> versions = rows("appVersions").filter(v -> flag(v, "isActive") && os.equalsIgnoreCase(s(v, "appOsType")))
                .sorted(Comparator.comparingDouble(v -> code(s(v, "versionCode")))).collect(Collectors.toList());
        if (versions.isEmpty()) return fail("No app version found for " + os);
        double installed = versions.stream().filter(v -> asked.equals(s(v, "versionName")) || asked.equals(s(v, "versionCode")))
                .mapToDouble(v -> code(s(v, "versionCode"))).findFirst().orElse(code(asked));
        List<JsonObject> newer = versions.stream().filter(v -> code(s(v, "versionCode")) > installed).collect(Collectors.toList());
        JsonObject latest = versions.get(versions.size() - 1).deepCopy();
        latest.addProperty("latestVersionCode", s(latest, "versionCode"));
        latest.addProperty("isForceUpdate", newer.stream().anyMatch(v -> flag(v, "isForceUpdate")));
        latest.addProperty("isRecUpdate", newer.stream().anyMatch(v -> flag(v, "isRecUpdate")));
        return ok("App version details", latest);
    }

    private static JsonObject profile(JsonObject user) {
        if (user.has("bnfId")) return beneficiaryOut(user);
        JsonObject p = new JsonObject(), district = byId("districts", l(user, "districtId")),
                block = byId("blocks", l(user, "blockId")), gp = byId("gps", l(user, "gpId"));
        p.addProperty("username", s(user, "userName"));
        p.addProperty("name", s(user, "name"));
        p.addProperty("mobile", "TAG".equals(s(user, "loginType")) ? s(user, "userName") : "");
        p.addProperty("district", l(user, "districtId"));
        p.addProperty("districtId", l(user, "districtId"));
        p.addProperty("districtName", s(district, "name"));
        p.addProperty("block", l(user, "blockId"));
        p.addProperty("blockId", l(user, "blockId"));
        p.addProperty("blockName", s(block, "name"));
        p.addProperty("gp", l(user, "gpId"));
        p.addProperty("gpId", l(user, "gpId"));
        p.addProperty("gpName", s(gp, "name"));
        return p;
    }

    // ---------------------------------------------------------------- beneficiary lists, uploads, mobile numbers

    /** One page of the type's beneficiaries matching the Base64 filter (ids, "searchValue", "page"). */
    private static Reply beneficiaries(String type, String encoded, Predicate<JsonObject> also) {
        JsonObject f = decode(encoded);
        if (f == null) return fail("Invalid filter");
        return page(rows("beneficiaries").filter(b -> type.equals(s(b, "type")) && StandInServer.toCapture(b) && also.test(b)).filter(b -> {
            JsonObject[] p = place(b);
            long[] actual = {l(p[3], "id"), l(p[2], "id"), l(p[1], "id"), l(b, "villageId"), l(b, "fyId"), l(b, "schemeId")};
            String[] keys = {"districtId", "blockId", "gpId", "villageId", "fyId", "schemeId"};
            for (int i = 0; i < keys.length; i++) if (l(f, keys[i]) != 0 && l(f, keys[i]) != actual[i]) return false;
            return true;
        }), f, CurrentApi::beneficiaryOut);
    }

    private static Reply page(Stream<JsonObject> hits, JsonObject filter, Function<JsonObject, JsonObject> out) {
        String search = s(filter, "searchValue").trim().toLowerCase();
        List<JsonObject> all = hits.filter(b -> s(b, "name").toLowerCase().contains(search) || s(b, "regdNo").toLowerCase().contains(search))
                .collect(Collectors.toList());
        JsonArray data = new JsonArray();
        all.stream().skip((Math.max(1, l(filter, "page")) - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(out).forEach(data::add);
        return data.isEmpty() ? fail("No records found") : ok(all.size() + " records found", data);
    }

    static JsonObject beneficiaryOut(JsonObject b) {
        JsonObject[] p = place(b);
        JsonObject o = new JsonObject(), fy = byId("financialYears", l(b, "fyId"));
        o.addProperty("id", l(b, "bnfId"));
        o.addProperty("bnfId", l(b, "bnfId"));
        o.addProperty("bnfName", s(b, "name"));
        o.addProperty("fatherHusbandName", s(b, "father"));
        o.addProperty("regdNo", s(b, "regdNo"));
        o.addProperty("schemeId", l(b, "schemeId"));
        o.addProperty("scheme", s(byId("schemes", l(b, "schemeId")), "code"));
        o.addProperty("fyId", l(b, "fyId"));
        o.addProperty("fyName", s(fy, "name"));
        String[] levels = {"village", "gp", "block", "district"};
        for (int i = 0; i < levels.length; i++) {
            o.addProperty(levels[i] + "Id", l(p[i], "id"));
            o.addProperty(levels[i] + "Name", s(p[i], "name"));
            if (i > 0) o.addProperty(levels[i], l(p[i], "id"));
        }
        o.add("mobileNo", b.get("mobileNo"));
        o.addProperty("lastCapturedDate", l(b, "lastCapturedDate"));
        o.addProperty("houseStatus", StandInServer.houseStatus(b));
        o.addProperty("status", b.has("status") ? s(b, "status") : b.has("houseLevelId") ? s(b, "houseLevelId") : "");
        o.addProperty("username", s(b, "regdNo"));
        o.addProperty("name", s(b, "name"));
        o.addProperty("mobile", s(b, "mobileNo"));
        o.addProperty("fhName", s(b, "father"));
        return o;
    }

    /** Stores the photo part "multipartFile1" and the fields of "encData" on the beneficiary of that type. */
    private static UserRoute upload(String type) {
        return (q, u) -> {
            JsonObject d = decode(q.get("encData"));
            byte[] photo = q.files.get("multipartFile1");
            JsonObject b = beneficiary(l(d, "bnfId"));
            if (d == null || !StandInServer.isJpeg(photo)) return fail("The photo and its details are required");
            if (b == null || !type.equals(s(b, "type"))) return fail("Beneficiary not found");
            if (!"RE_CAPTURE".equals(type)) StandInServer.setLevel(b, type, s(d, "status"));
            String by = d.has("capturedBy") ? s(d, "capturedBy") : d.has("toId") ? s(d, "toId") : s(u, "toId");
            StandInServer.capture(b, s(d, d.has("latitude") ? "latitude" : "latituted"), s(d, d.has("longitude") ? "longitude" : "longituted"),
                    s(d, "accuracy"), by, java.util.Base64.getEncoder().encodeToString(photo), System.currentTimeMillis());
            return ok("Photo uploaded successfully", null);
        };
    }

    private static Reply updateMobile(Request q, JsonObject u) {
        JsonObject d = decode(q.text());
        JsonObject b = beneficiary(l(d, "bnfId"));
        String mobile = s(d, "mobileNo").trim();
        if (b == null) return fail("Beneficiary not found");
        if (!mobile.matches("[6-9]\\d{9}")) return fail("Enter a valid 10 digit mobile number");
        b.addProperty("mobileNo", mobile);
        return ok("Mobile number updated successfully", null);
    }

    // ---------------------------------------------------------------- AGJ (new beneficiary identification)

    private static Reply agjDropDowns(Request q, JsonObject u) {
        JsonObject data = new JsonObject();
        data.add("panchayatList", masters(rows("gps").filter(gp -> inArea(u, byId("blocks", l(gp, "blockId"))))));
        data.add("finYearList", masters(rows("financialYears")));
        data.add("schemeList", masters(rows("schemes")));
        for (String key : List.of("categoryList", "genderList", "benTypeList", "natureOfDamageList", "occYearList")) data.add(key, masters(agj(key)));
        return ok("Drop-down data", data);
    }

    private static Reply agjList(Request q, JsonObject u) {
        JsonObject f = decode(q.get("encodedData"));
        String mark = Map.of("ELIGIBLE_BEN", "ELIGIBLE", "NON_ELIGIBLE_BEN", "INELIGIBLE", "ALL_BEN", "").get(s(f, "benListType"));
        if (mark == null) return fail("Invalid list type");
        return page(rows("beneficiaries").filter(b -> "AGJ".equals(s(b, "type")) && mark.equals(s(b, "eligible")) && inArea(u, place(b)[2])),
                f, CurrentApi::agjOut);
    }

    private static Reply agjSave(Request q, JsonObject u) {
        JsonObject d = decode(q.text());
        String name = s(d, "bnfName").trim().toUpperCase(), father = s(d, "fatherHusbandName").trim().toUpperCase();
        JsonObject village = byId("villages", l(d, "villageId")), benType = item("benTypeList", l(d, "benTypeId")),
                category = item("benTypeCategoryList", l(d, "benTypeCategoryId"));
        String code = s(benType, "code");
        boolean calamity = "CALAMITIES".equals(code);
        String missing = name.isEmpty() || father.isEmpty() ? "the beneficiary's and father's / husband's names"
                : village == null || l(village, "gpId") != l(d, "gpId") ? "a village of the panchayat"
                : byId("financialYears", l(d, "fyId")) == null ? "the financial year"
                : byId("schemes", l(d, "schemeId")) == null ? "the scheme"
                : item("categoryList", l(d, "categoryId")) == null ? "the category"
                : item("genderList", l(d, "genderId")) == null ? "the gender"
                : benType == null ? "the beneficiary type"
                : List.of("CALAMITIES", "ILL", "DISPLACEFAMILY").contains(code) && l(category, "benTypeId") != l(benType, "id") ? "the beneficiary type category"
                : calamity && (item("natureOfDamageList", l(d, "damageTypeId")) == null || item("occYearList", l(d, "occYearId")) == null)
                        ? "the nature of damage and year of occurrence" : null;
        if (missing != null) return fail("Please select " + missing);
        boolean edit = l(d, "bnfId") != 0;
        JsonObject b = edit ? agjBeneficiary(l(d, "bnfId")) : new JsonObject();
        if (b == null) return fail("Beneficiary not found");
        if (!edit) {
            long id = rows("beneficiaries").mapToLong(x -> l(x, "bnfId")).max().orElse(0) + 1;
            b.addProperty("bnfId", id);
            b.addProperty("type", "AGJ");
            b.addProperty("regdNo", "AGJ" + id);
            b.addProperty("lastCapturedDate", 0);
            db.getAsJsonArray("beneficiaries").add(b);
        }
        b.addProperty("name", name);
        b.addProperty("father", father);
        for (String key : List.of("villageId", "fyId", "schemeId", "genderId", "categoryId", "benTypeId")) b.addProperty(key, l(d, key));
        b.addProperty("benTypeCategoryId", category == null ? 0 : l(category, "id"));
        b.addProperty("damageTypeId", calamity ? l(d, "damageTypeId") : 0);
        b.addProperty("occYearId", calamity ? l(d, "occYearId") : 0);
        return ok(edit ? "Beneficiary details updated successfully" : "Beneficiary added successfully", null);
    }

    private static JsonObject agjOut(JsonObject b) {
        JsonObject o = new JsonObject();
        JsonObject[] p = place(b);
        o.addProperty("bnfId", l(b, "bnfId"));
        o.addProperty("bnfName", s(b, "name"));
        o.addProperty("fatherHusbandName", s(b, "father"));
        o.addProperty("regdNo", s(b, "regdNo"));
        for (String key : List.of("benTypeId", "occYearId", "benTypeCategoryId", "genderId", "damageTypeId", "villageId")) o.addProperty(key, l(b, key));
        o.addProperty("gpId", l(p[1], "id"));
        o.addProperty("fyName", s(byId("financialYears", l(b, "fyId")), "name"));
        o.addProperty("gpName", s(p[1], "name"));
        o.addProperty("villageName", s(p[0], "name"));
        o.addProperty("category", s(item("categoryList", l(b, "categoryId")), "name"));
        JsonObject category = item("benTypeCategoryList", l(b, "benTypeCategoryId"));
        o.addProperty("typeOfCalamity", s(category != null ? category : item("benTypeList", l(b, "benTypeId")), "name"));
        o.addProperty("scheme", s(byId("schemes", l(b, "schemeId")), "code"));
        return o;
    }

    private static JsonObject agjBeneficiary(long bnfId) {
        JsonObject b = beneficiary(bnfId);
        return b != null && "AGJ".equals(s(b, "type")) ? b : null;
    }

    private static JsonArray agj(String key) {
        return db.getAsJsonObject("agj").getAsJsonArray(key);
    }

    private static JsonObject item(String key, long id) {
        return rows(agj(key)).filter(o -> l(o, "id") == id).findFirst().orElse(null);
    }

    /** Whether a block is the officer's block, or lies in the officer's district when the officer has no block. */
    private static boolean inArea(JsonObject user, JsonObject block) {
        return l(user, "blockId") != 0 ? l(block, "id") == l(user, "blockId")
                : l(user, "districtId") == 0 || l(block, "districtId") == l(user, "districtId");
    }

    // ---------------------------------------------------------------- answers and payloads

    private static Stream<JsonObject> children(String key, String parent, String id) {
        return children(db.getAsJsonArray(key), parent, id);
    }

    private static Stream<JsonObject> children(JsonArray rows, String parent, String id) {
        return rows(rows).filter(o -> l(o, parent) == number(id));
    }

    private static Reply list(Stream<JsonObject> items) {
        JsonArray data = masters(items);
        return data.isEmpty() ? fail("No records found") : ok("Success", data);
    }

    private static JsonArray masters(Stream<JsonObject> items) {
        JsonArray data = new JsonArray();
        items.forEach(o -> {
            JsonObject m = new JsonObject();
            m.addProperty("id", l(o, "id"));
            m.addProperty("code", s(o, "code"));
            m.addProperty("name", s(o, "name"));
            data.add(m);
        });
        return data;
    }

    private static JsonArray masters(JsonArray items) {
        return masters(rows(items));
    }

    private static JsonObject decode(String base64) {
        try {
            return JsonParser.parseString(new String(StandInServer.base64(base64), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long number(String text) {
        return (long) code(text);
    }

    private static double code(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    private static JsonObject answer(boolean outcome, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("outcome", outcome);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static Reply ok(String message, JsonElement data) {
        return Reply.json(200, answer(true, message, data));
    }

    private static Reply fail(String message) {
        return Reply.json(200, answer(false, message, null));
    }
}
