/*
 * Stand-in for the app's back end: the older version's API (panchayatDept/retrofit/RetrofitServices.kt and the
 * Volley URLs written in its screens). Answers are {"status": "1" | "0" | "2", "errorMsg", "DataTable": [...]}; fields
 * sent encrypted with the app's ConvertUtils are decrypted here, and logins echo the request's plain salt in
 * "token" with their DataTable fields encrypted.
 */
package fenrodor.bharatnet.standin;

import static fenrodor.bharatnet.standin.StandInServer.beneficiary;
import static fenrodor.bharatnet.standin.StandInServer.byId;
import static fenrodor.bharatnet.standin.StandInServer.date;
import static fenrodor.bharatnet.standin.StandInServer.db;
import static fenrodor.bharatnet.standin.StandInServer.houseStatus;
import static fenrodor.bharatnet.standin.StandInServer.l;
import static fenrodor.bharatnet.standin.StandInServer.place;
import static fenrodor.bharatnet.standin.StandInServer.row;
import static fenrodor.bharatnet.standin.StandInServer.rows;
import static fenrodor.bharatnet.standin.StandInServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import fenrodor.bharatnet.standin.StandInServer.Reply;
import fenrodor.bharatnet.standin.StandInServer.Route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Maps the older API's URL paths to handlers in register, which must fill the route map before any
 * request can reach them. Each handler reads query or form fields, most of them decrypted through
 * dec, then finds or edits the shared JSON rows that StandInServer holds, for example a password,
 * login flag, mobile number, vetting value, photo or mason progress entry. Replies use one
 * envelope of status, errorMsg and DataTable: table gives status "0" with "No record found" when
 * no row matches, and post gives an empty DataTable. Logins decrypt a salt from "token", echo it
 * back and encrypt each DataTable field. Photo uploads are refused unless the image is a JPEG and
 * then go through StandInServer.capture. Rejected mason progress is answered with HTTP 400 rather
 * than 200.
 */
final class OldApi {
    private OldApi() {
    }

    static void register(Map<String, Route> r) {
        // location masters (plain codes in the path)
        r.put("api/district/all", q -> table(rows("districts").map(d -> obj("districtCode", s(d, "code"), "districtName", s(d, "name")))));
        r.put("api/block/getdetails/", q -> table(blocks(q.tail, null)));
        r.put("api/panchayat/getdetails/", q -> table(gps(q.tail, null)));
        r.put("api/village/getdetails/", q -> table(villages(row("gps", "code", q.tail)).map(v -> obj("post", StandInServer.GSON.toJson(
                obj("villageName", s(v, "name"), "villageCode", s(v, "code")))))));
        r.put("api/village/byblock/", q -> table(gps(q.tail, null).flatMap(g -> villages(row("gps", "code", s(g, "panchayatCode")))
                .map(v -> obj("panchayatName", s(g, "panchayatName"), "panchayatCode", s(g, "panchayatCode"), "villageName", s(v, "name"), "villageCode", s(v, "code"))))));
        r.put("api/scheme/all", q -> table(rows("schemes").map(x -> obj("schemeCode", s(x, "code"), "schemeName", s(x, "name")))));
        r.put("api/economic/survey/district", q -> table(rows("districts").filter(d -> !pending("ECONOMIC", 3, l(d, "id")).isEmpty())
                .map(d -> obj("districtCode", s(d, "code"), "districtName", s(d, "name")))));
        r.put("api/economic/survey/block/", q -> table(blocks(q.tail, "ECONOMIC")));
        r.put("api/economic/survey/panchayat/", q -> table(gps(q.tail, "ECONOMIC")));
        r.put("api/old/panchayat/", q -> table(gps(q.tail, "OLD_HOUSE")));

        // logins and the officer's account
        r.put("api/to/logins", OldApi::officerLogin);
        r.put("api/mason/pia/logins", OldApi::piaLogin);
        r.put("api/ben/logins", q -> beneficiaryLogin(q, q.get("regdNo"), false));
        r.put("bpgytitli/api/rh/ben/login", q -> beneficiaryLogin(q, q.get("user_reg"), true));
        r.put("api/to/changepassword", q -> {
            JsonObject user = row("users", "regIdt", dec(q, "toRegId"));
            if (user == null || !s(user, "password").equals(dec(q, "oldPassword"))) return post(false, "Old password is incorrect");
            if (dec(q, "newPassword").isEmpty()) return post(false, "Enter the new password");
            user.addProperty("password", dec(q, "newPassword"));
            return post(true, "Password changed successfully");
        });
        r.put("api/to/logout", q -> {
            JsonObject user = row("users", "regIdt", dec(q, "toRegId"));
            if (user == null) return post(false, "User not found");
            user.addProperty("loggedIn", false);
            return post(true, "Logged out successfully");
        });

        // beneficiary lists by panchayat code
        r.put("api/incomplete/to/bens", OldApi::incompleteList);
        r.put("bpgytitli/api/rh/to/inspection/bens", OldApi::incompleteList);
        r.put("api/complete/to/bens1", q -> table(inGp("COMPLETED", q.get("panchayat")).map(OldApi::installmentRow)));
        r.put("api/recapture/to/bens1", q -> table(inGp("RE_CAPTURE", q.get("panchayat")).map(OldApi::installmentRow)));
        r.put("api/incentive/to/bens", q -> table(inGp("INCENTIVE", q.get("panchayat")).map(OldApi::installmentRow)));
        r.put("api/old/to/bens", q -> table(inGp("OLD_HOUSE", q.get("Panchayat")).map(OldApi::oldHouseRow)));
        r.put("api/economic/survey/beneficiary/", q -> table(inGp("ECONOMIC", q.tail).map(OldApi::economicRow)));

        // photo uploads (form fields, all encrypted)
        for (String path : List.of("api/incomplete/to/image/upload", "bpgytitli/api/rh/to/image/upload",
                "api/incomplete/beneficiary/image/upload", "bpgytitli/api/rh/ben/image/upload")) {
            r.put(path, OldApi::incompleteUpload);
        }
        r.put("api/installment/to/image/upload", q -> installmentUpload(q, "COMPLETED", "RE_CAPTURE"));
        r.put("api/incentive/to/image/upload", q -> installmentUpload(q, "INCENTIVE"));
        r.put("api/old/to/image/upload", q -> {
            JsonObject b = ben(dec(q, "reg_id"), "OLD_HOUSE");
            if (b == null || !s(b, "bnfId").equals(dec(q, "sl_no"))) return post(false, "Beneficiary not found");
            return capture(b, dec(q, "lat"), dec(q, "lng"), dec(q, "capture_by"), dec(q, "image"), dec(q, "capture_date"));
        });
        r.put("api/economic/survey/image/upload", q -> {
            JsonObject b = ben(dec(q, "regd_no"), "ECONOMIC");
            if (b == null || !s(b, "bnfId").equals(dec(q, "benId"))) return post(false, "Beneficiary not found");
            if (jpeg(dec(q, "toilet_image"))) b.addProperty("toiletPhoto", dec(q, "toilet_image"));
            return capture(b, dec(q, "latitude"), dec(q, "longitude"), dec(q, "captured_by"), dec(q, "house_image"), dec(q, "capture_date"));
        });
        r.put("api/activity/image/upload", q -> {
            JsonObject report = new JsonObject();
            q.fields.keySet().forEach(k -> report.addProperty(k, dec(q, k)));
            if (!jpeg(s(report, "activity_photo")) || s(report, "activity_type").isEmpty()) return post(false, "Activity photo and type are required");
            report.addProperty("receivedOn", System.currentTimeMillis());
            db.getAsJsonArray("activityReports").add(report);
            return post(true, "Activity report uploaded successfully");
        });

        // mobile numbers (encrypted query fields)
        r.put("api/incomplete/house/mobile/update", q -> updateMobile(q, "IN_COMPLETE"));
        r.put("api/complete/house/mobile/update", q -> updateMobile(q, "COMPLETED", "RE_CAPTURE"));
        r.put("api/incentive/mobile/update", q -> updateMobile(q, "INCENTIVE"));

        // case record: work order, payments, certificate
        r.put("api/caserecord/workorder", q -> {
            JsonObject b = sanctioned(row("beneficiaries", "regdNo", dec(q, "regdNo")));
            return b == null ? post(false, "Your work order has not been generated as of yet")
                    : table(Stream.of(obj("workOrder", Base64.getEncoder().encodeToString(workOrder(b)))));
        });
        r.put("api/caserecord/wo/", q -> pdf(sanctioned(beneficiary(number(q.tail))), false));
        r.put("caserecord/wo/", q -> pdf(sanctioned(beneficiary(number(q.tail))), false));
        r.put("incentive/crt/", q -> pdf(ofType(beneficiary(number(q.tail)), "INCENTIVE"), true));
        r.put("api/caserecord/payment/details", q -> table(rows("payments").filter(p -> s(p, "regdNo").equals(dec(q, "regdNo")))
                .map(p -> {
                    JsonObject row = p.deepCopy();
                    row.addProperty("householdName", s(row("beneficiaries", "regdNo", s(p, "regdNo")), "name"));
                    return row;
                })));

        // photo vetting
        r.put("api/incomplete/vetting/bens", q -> {
            JsonObject officer = row("users", "toId", q.get("toId"));
            return table(officer == null ? Stream.empty() : rows("beneficiaries").filter(b -> "0".equals(s(b, "vetting"))
                    && l(place(b)[2], "id") == l(officer, "blockId")).map(OldApi::vettingRow));
        });
        r.put("api/incomplete/vetting/response", q -> {
            JsonObject b = row("beneficiaries", "regdNo", q.get("reg_id"));
            String value = Objects.toString(q.get("confirmation_value"), "");
            if (b == null || !"0".equals(s(b, "vetting"))) return post(false, "No photo awaits verification for " + q.get("reg_id"));
            if (!Set.of("1", "2").contains(value)) return post(false, "Invalid confirmation value");
            b.addProperty("vetting", value);
            b.addProperty("approvedDate", Objects.toString(q.get("approved_date"), ""));
            return post(true, "1".equals(value) ? "Photo approved" : "Photo rejected");
        });

        // PIA mason training
        r.put("api/mason/pia/district", q -> {
            JsonObject pia = row("pias", "piaId", q.get("paiId"));
            return table(pia == null ? Stream.empty() : rows("districts").filter(d -> pia.getAsJsonArray("districtIds").contains(new JsonPrimitive(l(d, "id"))))
                    .map(d -> obj("districtCode", s(d, "code"), "districtName", s(d, "name"))));
        });
        r.put("api/mason/pia/block", q -> table(blocks(q.get("districtId"), null)));
        r.put("api/mason/pia/batches", q -> {
            JsonObject block = row("blocks", "code", q.get("blockId"));
            return table(rows("piaBatches").filter(x -> block != null && l(x, "blockId") == l(block, "id")).map(x -> {
                JsonObject row = x.deepCopy();
                row.remove("houses");
                row.remove("masons");
                row.remove("blockId");
                return row;
            }));
        });
        r.put("api/mason/pia/mapped/beneficiaries", q -> {
            JsonObject batch = row("piaBatches", "batchId", q.get("batchId"));
            return table(batch == null ? Stream.empty() : rows("beneficiaries").filter(b -> batch.getAsJsonArray("houses").contains(b.get("bnfId")))
                    .map(b -> obj("batchId", s(batch, "batchId"), "houseId", s(b, "bnfId"), "regdNo", s(b, "regdNo"), "benName", s(b, "name"),
                            "fatherName", s(b, "father"), "houseStage", houseStatus(b))));
        });
        r.put("api/mason/pia/mapped/masonlist", OldApi::masonList);
        r.put("api/mason/batch/progress/add", OldApi::masonProgress);
    }

    // ---------------------------------------------------------------- logins

    private static Reply officerLogin(Request q) {
        String salt = Crypto.decrypt(q.get("token"));
        if (salt == null) return login(false, "", "Invalid request", null);
        String mobile = dec(q, "phoneNumber"), password = Objects.toString(Crypto.decryptPassword(q.get("password"), salt), "");
        JsonObject u = rows("users").filter(x -> "TAG".equals(s(x, "loginType")) && mobile.equals(s(x, "userName"))
                && password.equals(s(x, "password"))).findFirst().orElse(null);
        if (u == null) return login(false, salt, "Invalid mobile number or password", null);
        u.addProperty("loggedIn", true);
        JsonObject district = byId("districts", l(u, "districtId")), block = byId("blocks", l(u, "blockId")), gp = byId("gps", l(u, "gpId"));
        return login(true, salt, "Login successful", encrypted("sl_no", s(u, "toId"), "user_type", s(u, "userType"), "name", s(u, "name"),
                "designation", s(u, "designation"), "reg_idt", s(u, "regIdt"), "phone_no", s(u, "userName"), "password", s(u, "password"),
                "district", s(district, "name"), "district_code", s(district, "code"), "block", s(block, "name"), "block_code", s(block, "code"),
                "gp_name", s(gp, "name"), "gp_id", s(gp, "code")));
    }

    private static Reply piaLogin(Request q) {
        String salt = Crypto.decrypt(q.get("token"));
        if (salt == null) return login(false, "", "Invalid request", null);
        String mobile = dec(q, "phoneNumber"), password = Objects.toString(Crypto.decryptPassword(q.get("password"), salt), "");
        JsonObject p = rows("pias").filter(x -> mobile.equals(s(x, "phoneNo")) && password.equals(s(x, "password"))).findFirst().orElse(null);
        if (p == null) return login(false, salt, "Invalid mobile number or password", null);
        return login(true, salt, "Login successful", encrypted("piaId", s(p, "piaId"), "piaName", s(p, "piaName"), "piaType", s(p, "piaType"),
                "contactPerson", s(p, "contactPerson"), "phoneNo", s(p, "phoneNo"), "emailId", s(p, "emailId")));
    }

    /** Volley logins of beneficiaries of incomplete houses: by registration number, Titli scheme or the others. */
    private static Reply beneficiaryLogin(Request q, String encryptedRegdNo, boolean titli) {
        String salt = Crypto.decrypt(q.get("token"));
        if (salt == null) return login(false, "", "Invalid request", null);
        JsonObject b = ben(Crypto.decrypt(encryptedRegdNo), "IN_COMPLETE");
        if (b == null || titli != "BPGY-TITLI".equals(scheme(b, "code"))) return login(false, salt, "Invalid registration number", null);
        JsonObject[] p = place(b);
        String fy = s(byId("financialYears", l(b, "fyId")), "name");
        if (titli) {
            return login(true, salt, "Login successful", encrypted("reg_id", s(b, "regdNo"), "name", s(b, "name"), "fathers_Name", s(b, "father"),
                    "SL_No", s(b, "bnfId"), "financial_year", fy, "scheme", scheme(b, "name"), "level_of_construction", houseStatus(b),
                    "district", s(p[3], "name"), "block", s(p[2], "name"), "tagged_lat", fix(b, "latitude"), "tagged_lng", fix(b, "longitude")));
        }
        JsonObject officer = rows("users").filter(u -> "TAG".equals(s(u, "loginType")) && l(u, "gpId") == l(p[1], "id")).findFirst().orElse(null);
        return login(true, salt, "Login successful", encrypted("regdNo", s(b, "regdNo"), "benName", s(b, "name"), "fatherHusbandName", s(b, "father"),
                "incompId", s(b, "bnfId"), "financialYear", fy, "scheme", scheme(b, "name"), "constructionLevel", houseStatus(b),
                "latitude", fix(b, "latitude"), "longitude", fix(b, "longitude"), "district", s(p[3], "name"), "block", s(p[2], "name"),
                "panchayat", s(p[1], "name"), "village", s(p[0], "name"), "taggedOfficerPhone", officer == null ? "" : s(officer, "userName")));
    }

    /** The house's last geotag coordinate, "0" when it was never geotagged. */
    private static String fix(JsonObject b, String key) {
        return s(b, key).isEmpty() ? "0" : s(b, key);
    }

    private static Reply login(boolean ok, String salt, String message, JsonObject row) {
        JsonObject o = obj("status", ok ? "1" : "0", "token", salt, "errorMsg", message);
        JsonArray table = new JsonArray();
        if (row != null) table.add(row);
        o.add("DataTable", table);
        return Reply.json(200, o);
    }

    private static JsonObject encrypted(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], Crypto.encrypt(pairs[i + 1]));
        return o;
    }

    // ---------------------------------------------------------------- lists and rows

    private static Reply incompleteList(Request q) {
        return table(inGp("IN_COMPLETE", q.get("Panchayat")).filter(b -> scheme(b, "code").equals(q.get("Scheme"))).map(b -> {
            JsonObject[] p = place(b);
            return obj("block", s(p[2], "name"), "district", s(p[3], "name"), "father_name", s(b, "father"),
                    "financialYear", s(byId("financialYears", l(b, "fyId")), "name"),
                    "first_install_date", b.has("firstInstallDate") ? s(b, "firstInstallDate") : "0",
                    "lastdate", date(l(b, "lastCapturedDate"), "dd-MM-yyyy"), "name", s(b, "name"), "panchayat", s(p[1], "name"),
                    "reg_id", s(b, "regdNo"), "scheme", scheme(b, "name"), "sl_no", s(b, "bnfId"), "stage", houseStatus(b),
                    "village", s(p[0], "name"), "isTagged", l(b, "lastCapturedDate") != 0 ? "1" : "0", "mobile_number", s(b, "mobileNo"));
        }));
    }

    private static JsonObject installmentRow(JsonObject b) {
        JsonObject[] p = place(b);
        return obj("districtName", s(p[3], "name"), "blockName", s(p[2], "name"), "panchayatName", s(p[1], "name"),
                "sanctionYear", s(byId("financialYears", l(b, "fyId")), "name"), "schemeName", scheme(b, "name"), "regdNo", s(b, "regdNo"),
                "benName", s(b, "name"), "fatherName", s(b, "father"), "villageName", s(p[0], "name"), "mobile_number", s(b, "mobileNo"),
                "compId", s(b, "bnfId"));
    }

    private static JsonObject oldHouseRow(JsonObject b) {
        JsonObject[] p = place(b);
        return obj("district", s(p[3], "name"), "block", s(p[2], "name"), "panchayat", s(p[1], "name"), "village", s(p[0], "name"),
                "name", s(b, "name"), "father_name", s(b, "father"), "reg_id", s(b, "regdNo"), "sl_no", s(b, "bnfId"),
                "financialYear", s(byId("financialYears", l(b, "fyId")), "name"), "scheme", scheme(b, "name"), "stage", houseStatus(b));
    }

    private static JsonObject economicRow(JsonObject b) {
        JsonObject[] p = place(b);
        return obj("benId", s(b, "bnfId"), "benName", s(b, "name"), "fatherName", s(b, "father"), "regdNo", s(b, "regdNo"),
                "districtCode", s(p[3], "code"), "districtName", s(p[3], "name"), "blockCode", s(p[2], "code"), "blockName", s(p[2], "name"),
                "panchayatCode", s(p[1], "code"), "panchayatName", s(p[1], "name"), "villageCode", s(p[0], "code"), "villageName", s(p[0], "name"));
    }

    private static JsonObject vettingRow(JsonObject b) {
        JsonObject[] p = place(b);
        JsonObject o = obj("approvedDate", s(b, "approvedDate"), "benName", s(b, "name"), "captureDate", date(l(b, "lastCapturedDate"), "yyyy-MM-dd"),
                "fatherName", s(b, "father"), "financialYear", s(byId("financialYears", l(b, "fyId")), "name"), "houseStage", houseStatus(b),
                "imageUrl", "data:image/jpeg;charset=utf-8;base64," + s(b, "photo"), "isApproved", s(b, "vetting"), "panchayatName", s(p[1], "name"),
                "regId", s(b, "regdNo"), "scheme", scheme(b, "name"), "villageName", s(p[0], "name"));
        o.addProperty("benId", l(b, "bnfId"));
        return o;
    }

    /** The type's beneficiaries still to be photographed in the panchayat with that code. */
    private static Stream<JsonObject> inGp(String type, String gpCode) {
        return rows("beneficiaries").filter(b -> type.equals(s(b, "type")) && StandInServer.toCapture(b) && s(place(b)[1], "code").equals(gpCode));
    }

    /** Beneficiaries of the type still to be photographed whose place level (1 GP, 2 block, 3 district) has that id. */
    private static List<JsonObject> pending(String type, int level, long id) {
        return rows("beneficiaries").filter(b -> type.equals(s(b, "type")) && StandInServer.toCapture(b) && l(place(b)[level], "id") == id)
                .collect(Collectors.toList());
    }

    private static Stream<JsonObject> blocks(String districtCode, String type) {
        JsonObject district = row("districts", "code", districtCode);
        return rows("blocks").filter(b -> district != null && l(b, "districtId") == l(district, "id"))
                .filter(b -> type == null || !pending(type, 2, l(b, "id")).isEmpty()).map(b -> obj("blockCode", s(b, "code"), "blockName", s(b, "name")));
    }

    private static Stream<JsonObject> gps(String blockCode, String type) {
        JsonObject block = row("blocks", "code", blockCode);
        return rows("gps").filter(g -> block != null && l(g, "blockId") == l(block, "id"))
                .filter(g -> type == null || !pending(type, 1, l(g, "id")).isEmpty()).map(g -> obj("panchayatCode", s(g, "code"), "panchayatName", s(g, "name")));
    }

    private static Stream<JsonObject> villages(JsonObject gp) {
        return rows("villages").filter(v -> gp != null && l(v, "gpId") == l(gp, "id"));
    }

    // ---------------------------------------------------------------- uploads and updates

    private static Reply incompleteUpload(Request q) {
        JsonObject b = ben(dec(q, "reg_id"), "IN_COMPLETE");
        if (b == null || !s(b, "bnfId").equals(dec(q, "sl_no"))) return post(false, "Beneficiary not found");
        String level = dec(q, "work_level");
        if (!jpeg(dec(q, "image"))) return post(false, "House photo is missing");
        if (!StandInServer.setLevel(b, "IN_COMPLETE", level) && !level.isEmpty()) b.addProperty("houseStatus", level);
        String by = dec(q, "tusreg");
        return capture(b, dec(q, "lat"), dec(q, "lng"), by.isEmpty() ? s(b, "regdNo") : by, dec(q, "image"), dec(q, "first_date"));
    }

    private static Reply installmentUpload(Request q, String... types) {
        JsonObject b = ben(dec(q, "regd_no"), types);
        if (b == null || !s(b, "bnfId").equals(dec(q, "comp_id"))) return post(false, "Beneficiary not found");
        return capture(b, dec(q, "latitude"), dec(q, "longitude"), dec(q, "capture_by"), dec(q, "house_image"), "");
    }

    private static Reply capture(JsonObject b, String lat, String lng, String by, String photo, String day) {
        if (!jpeg(photo)) return post(false, "House photo is missing");
        long when;
        try {
            when = new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            when = System.currentTimeMillis();
        }
        StandInServer.capture(b, lat, lng, "", by, photo, when);
        return post(true, "Photo uploaded successfully");
    }

    private static Reply updateMobile(Request q, String... types) {
        JsonObject b = ben(dec(q, "regd_no"), types);
        String mobile = dec(q, "mobile_no").trim();
        if (b == null) return post(false, "Beneficiary not found");
        if (!mobile.matches("[6-9]\\d{9}")) return post(false, "Enter a valid 10 digit mobile number");
        b.addProperty("mobileNo", mobile);
        return post(true, "Mobile number updated successfully");
    }

    // ---------------------------------------------------------------- documents

    private static JsonObject sanctioned(JsonObject b) {
        return b != null && !List.of("AGJ", "ECONOMIC").contains(s(b, "type")) ? b : null;
    }

    private static JsonObject ofType(JsonObject b, String type) {
        return b != null && type.equals(s(b, "type")) ? b : null;
    }

    private static Reply pdf(JsonObject b, boolean certificate) {
        if (b == null) return new Reply(404, "text/plain", "Document not found".getBytes());
        return new Reply(200, "application/pdf", certificate ? certificate(b) : workOrder(b));
    }

    private static byte[] workOrder(JsonObject b) {
        JsonObject[] p = place(b);
        JsonObject fy = byId("financialYears", l(b, "fyId"));
        return Pdf.document("WORK ORDER", List.of("Rural housing: " + scheme(b, "name"),
                "Work order No: WO/" + s(fy, "code") + "/" + s(b, "bnfId"), "Registration No: " + s(b, "regdNo"),
                "Beneficiary: " + s(b, "name"), "Father / husband: " + s(b, "father"),
                "Village: " + s(p[0], "name") + ", GP: " + s(p[1], "name"), "Block: " + s(p[2], "name") + ", District: " + s(p[3], "name"),
                "Financial year: " + s(fy, "name"), "The beneficiary is sanctioned a pucca house under the scheme above",
                "and is directed to start construction as per the approved design.", "Issued on: " + date(System.currentTimeMillis(), "dd-MM-yyyy")));
    }

    private static byte[] certificate(JsonObject b) {
        JsonObject[] p = place(b);
        List<String> lines = new ArrayList<>(List.of("Certificate No: INC/" + s(b, "bnfId"), "This is to certify that " + s(b, "name") + ",",
                "son / daughter / wife of " + s(b, "father") + ", of village " + s(p[0], "name") + ",",
                "GP " + s(p[1], "name") + ", block " + s(p[2], "name") + ", district " + s(p[3], "name") + ",",
                "has completed the house (Regd. No " + s(b, "regdNo") + ") under " + scheme(b, "name"),
                "and is entitled to the incentive for timely completion.", "House stage: " + houseStatus(b)));
        if (l(b, "lastCapturedDate") != 0) lines.add("Geo-tagged on: " + date(l(b, "lastCapturedDate"), "dd-MM-yyyy"));
        lines.add("Issued on: " + date(System.currentTimeMillis(), "dd-MM-yyyy"));
        return Pdf.document("INCENTIVE CERTIFICATE", lines);
    }

    // ---------------------------------------------------------------- PIA mason training

    private static Reply masonList(Request q) {
        JsonObject batch = row("piaBatches", "batchId", q.get("batchId"));
        String day = Objects.toString(q.get("trainingDate"), "");
        if (batch == null) return table(Stream.empty());
        if (!inBatch(batch, day)) return post(false, "The date is outside the batch period " + s(batch, "batchStartDate") + " to " + s(batch, "batchEndDate"));
        List<JsonObject> free = rows(batch.getAsJsonArray("masons")).filter(m -> rows("masonProgress").noneMatch(x ->
                s(x, "batchId").equals(s(batch, "batchId")) && s(x, "masonId").equals(s(m, "masonId")) && sameDay(s(x, "trainingDate"), day)))
                .map(m -> {
                    JsonObject o = m.deepCopy();
                    o.addProperty("batchId", s(batch, "batchId"));
                    return o;
                }).collect(Collectors.toList());
        return free.isEmpty() ? post("2", "Progress of every mason is already recorded for " + day) : table(free.stream());
    }

    private static Reply masonProgress(Request q) {
        JsonObject batch = row("piaBatches", "batchId", dec(q, "batchId"));
        String mason = dec(q, "masonId"), day = dec(q, "trainingDate");
        if (batch == null || rows(batch.getAsJsonArray("masons")).noneMatch(m -> mason.equals(s(m, "masonId")))
                || !batch.getAsJsonArray("houses").contains(new JsonPrimitive(number(dec(q, "houseId"))))) {
            return rejected("Batch, mason or house not found");
        }
        if (!inBatch(batch, day)) return rejected("The date is outside the batch period");
        if (rows("masonProgress").anyMatch(x -> s(x, "batchId").equals(s(batch, "batchId")) && mason.equals(s(x, "masonId")) && sameDay(s(x, "trainingDate"), day))) {
            return rejected("Progress is already recorded for this mason on " + day);
        }
        db.getAsJsonArray("masonProgress").add(obj("batchId", s(batch, "batchId"), "masonId", mason, "houseId", dec(q, "houseId"),
                "houseNo", dec(q, "houseNo"), "houseStage", dec(q, "houseStage"), "trainingDate", day));
        return post(true, "Progress saved");
    }

    /** A progress row not taken, answered with HTTP 400: the app counts only 2xx answers as saved rows. */
    private static Reply rejected(String message) {
        JsonObject o = obj("status", "0", "errorMsg", message);
        o.add("DataTable", new JsonArray());
        return Reply.json(400, o);
    }

    private static boolean inBatch(JsonObject batch, String day) {
        long d = day(day);
        return d != 0 && d >= day(s(batch, "batchStartDate")) && d <= day(s(batch, "batchEndDate"));
    }

    private static boolean sameDay(String a, String b) {
        return day(a) != 0 && day(a) == day(b);
    }

    /** A "yyyy-M-d" date (as the app writes it) in milliseconds, 0 when it is not one. */
    private static long day(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return format.parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ben(String regdNo, String... types) {
        JsonObject b = row("beneficiaries", "regdNo", regdNo);
        return b != null && List.of(types).contains(s(b, "type")) ? b : null;
    }

    private static String scheme(JsonObject b, String field) {
        return s(byId("schemes", l(b, "schemeId")), field);
    }

    private static boolean jpeg(String base64) {
        return StandInServer.isJpeg(StandInServer.base64(base64));
    }

    /** The decrypted field, or "" when it is missing or not encrypted with the app's key. */
    private static String dec(Request q, String name) {
        return Objects.toString(Crypto.decrypt(q.get(name)), "");
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static Reply table(Stream<JsonObject> rows) {
        JsonArray table = new JsonArray();
        rows.forEach(table::add);
        JsonObject o = obj("status", table.isEmpty() ? "0" : "1", "errorMsg", table.isEmpty() ? "No record found" : "");
        o.add("DataTable", table);
        return Reply.json(200, o);
    }

    private static Reply post(boolean ok, String message) {
        return post(ok ? "1" : "0", message);
    }

    private static Reply post(String status, String message) {
        JsonObject o = obj("status", status, "errorMsg", message);
        o.add("DataTable", new JsonArray());
        return Reply.json(200, o);
    }
}
