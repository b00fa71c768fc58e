package com.lorlalio.foundation.zdserp.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for the zds modules' ERP (an outside server, not rebuilt) at service path zds-erp, where erp.reqHost,
 * erp.reqSecHost and zds.erp.reqHost point. The ERP's lists are the rows of the table zds_erp_stub_row (list, the
 * row's key sid, its JSON body, ts its last change): pushed to it, or put there by a run or a test. Its query paths
 * (/cefoc/yql/get*, Load*, YQLCheck*) answer the rows of a list changed within BeginDateTime-EndDateTime, filtered by
 * the query string's fields (a supplier's inquiries, quote address and evaluations by the body's SupplierSid), page by
 * page (PageSize -1: all); the push paths (/cefoc/yql/Add*, add*, Receive*,
 * getTaskTicketNew and the bus's /rest/services/EL001/ELTOESB/v202512_01/*) store each row they are sent or change the
 * stored one of its key, Edit*, up* and update* change rows that must be there, *DeleteSub and the bus's type 3 remove
 * them; a pushed bill's lines become the invoices the ERP quotes (getMEBillSubList, getSubBillSubList). A call must
 * be signed as the callers sign it: appid = md5(erp.appId), sign = md5(erp.secret + appid + md5(ticket)).
 */
@RestController
public class ZdsErpController {

    /** The list that each query path reads. */
    private static final Map<String, String> READS = map("getContractLimited_SubAList", "ContractLimited_SubA",
            "getContractLimitedList", "ContractLimited", "getFMPayment", "FMPayment", "getMEBillList", "MEBill",
            "getMEBillSubList", "MEBillSub", "getSubBillSubList", "SubBillSub", "YQLCheckFP", "MEBill", "YQLCheckZYFP", "MEBill",
            "getBrandList", "Brand", "getBrandLibraryRelationList", "BrandLibraryRelation", "getCollectionList", "Collection",
            "getMEContractOwnerList", "MEContractOwner", "getSubContractOwnerList", "SubContractOwner",
            "getMEPaymentHistory", "MEPaymentHistory", "LoadCompanyLevel", "CompanyLevel", "LoadCompanyLevelReson", "CompanyLevelReson",
            "LoadCompanyStatus", "CompanyStatus", "LoadCompanyStatusReson", "CompanyStatusReson", "LoadIndustry", "Industry",
            "LoadPIGoodsType", "PIGoodsType", "getInquiryList", "Inquiry", "getInquiryPublicList", "Inquiry",
            "getInquirySsoUrl", "InquirySsoUrl", "getSubEvaluationList", "SubEvaluation");

    /** The query paths of a supplier's own rows: the body's supplier (and linker) ERP ids narrow them. */
    private static final List<String> OF_SUPPLIER = Arrays.asList("getInquiryList", "getInquirySsoUrl", "getSubEvaluationList");

    /** The list that each push path writes, the field that keys its rows, and for a bill its lines' field and list. */
    private static final Map<String, String[]> PUSHES = new HashMap<>();

    /** The same for the bus's paths. */
    private static final Map<String, String[]> BUS = new HashMap<>();

    /**
     * The lists answered with their lines (rows of another list): the answer's key of the rows and of the lines,
     * the lines' list, their key to the row and the row's key.
     */
    private static final Map<String, String[]> WITH_LINES = new HashMap<>();

    /** The fields that a query string's parameter filters on, where they are not of its own name. */
    private static final Map<String, List<String>> FIELDS = new HashMap<>();

    static {
        push(PUSHES, "Brand", "C_PS_BrandLibraryOID", "addBrand", "updateBrand");
        push(PUSHES, "BrandLibraryRelation", "C_PS_BrandLibraryRelationOID", "addBrandLibraryRelation", "upBrandLibraryRelation");
        push(PUSHES, "GoodsType", "C_SD_GoodsTypeOID", "ReceiveGoodTypeList");
        push(PUSHES, "TaskTicket", "YQLTaskTicketOID", "getTaskTicketNew");
        push(PUSHES, "MESupplier", "C_PS_MESupplierInfoOID", "AddMESupplierList", "EditMESupplierList", "MeSupplierDeleteSub");
        push(PUSHES, "SubContractor", "C_PS_SubContractorInfoOID", "AddSubContractorList", "EditSubContractorList", "SubcontractorDeleteSub");
        PUSHES.put("AddProcureMEBillLists", new String[]{"ProcureMEBill", "YQL_SID", "MEBill_SubCList", "MEBillSub"});
        PUSHES.put("AddSubContractorBillLists", new String[]{"SubContractorBill", "YQL_SID", "MEBill_SubBList", "SubBillSub"});
        push(BUS, "AgreementAdjustMe", "C_PS_AgreementAdjustLogOID", "AddUpdateAgreementAdjustMe");
        push(BUS, "AgreementAdjustSub", "C_PS_AgreementAdjustLogOID", "AddUpdateAgreementAdjustSub");
        push(BUS, "CompanyStatusLogSub", "C_PS_CompanyStatusLogOID", "AddCompanyStatusLogSub");
        push(BUS, "HeadquartersTraining", "C_PS_HeadquartersTrainingOID", "AddHeadquartersTraining");
        push(BUS, "ProcureMEBillCancel", "SubContractInfo_Sid", "AddProcureMEBillCancel");
        push(BUS, "MESupplierInfoApply", "YQL_SID", "MESupplierInfoApplyNew");
        push(BUS, "ScrapApply", "YQL_SID", "ScrapApplyNew");
        push(BUS, "ContractChange", "YQL_SID", "ContractChangeNew");
        WITH_LINES.put("FMPayment", new String[]{"PaymentList", "PaymentList_SubD", "FMPayment_SubD", "FMPayment_FK", "C_PS_FMPaymentOID"});
        WITH_LINES.put("MEBill", new String[]{"MEBillList", "InvoiceGoodsList", "InvoiceGoods", "C_PS_InvoiceInfo_FK", "C_PS_InvoiceInfoOID"});
        FIELDS.put("ProjectOID", Arrays.asList("C_CM_AccountingProjectSetOID", "Account_Project_Sid"));
        FIELDS.put("ContractLimitedOID", Collections.singletonList("ContractLimited_FK"));
        FIELDS.put("inputStr", Collections.singletonList("C_PS_BrandLibraryRelationOID"));
    }

    @Value("${erp.appId}")
    private String appId;

    @Value("${erp.secret}")
    private String secret;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/cefoc/yql/{name}")
    public JSONObject yql(@PathVariable String name, @RequestParam Map<String, String> query,
                          @RequestBody(required = false) String body, @RequestHeader HttpHeaders headers) {
        String[] push = PUSHES.get(name);
        if (push == null && !READS.containsKey(name)) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        String key = name.startsWith("Receive") || name.equals("getTaskTicketNew") ? "Status" : "status";
        String okValue = name.endsWith("BillLists") ? "true" : "ok";
        if (!signed(headers)) {
            return answer(key, okValue, false, "签名校验失败");
        }
        if (push != null) {
            if (name.endsWith("DeleteSub")) {
                return answer(key, okValue, deleteSub(push[0], query.get("main_FK"), query.get("erp_Sid")), "删除子表数据");
            }
            return store(key, okValue, push, rowsOf(body), name.startsWith("Edit") || name.startsWith("up"), false);
        }
        JSONObject request = body == null || body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
        if (OF_SUPPLIER.contains(name)) {
            query = new HashMap<>(query);
            query.put("SupplierSid", String.valueOf(request.get("SupplierSid")));
        }
        return name.startsWith("YQLCheck") ? check(request) : read(name, READS.get(name), request, query);
    }

    @PostMapping("/rest/services/EL001/ELTOESB/v202512_01/{name}")
    public JSONObject bus(@PathVariable String name, @RequestParam(required = false) String type,
                          @RequestBody String body, @RequestHeader HttpHeaders headers) {
        String[] push = BUS.get(name);
        if (push == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        return signed(headers) ? store("success", "true", push, rowsOf(body), false, "3".equals(type))
                : answer("success", "true", false, "签名校验失败");
    }

    /** A query path's page of its list's rows, or the rows with their lines, or the one row of a contract's payments. */
    private JSONObject read(String name, String list, JSONObject request, Map<String, String> query) {
        List<JSONObject> rows = rows(list, request.getString("BeginDateTime"), request.getString("EndDateTime"), query);
        JSONObject answer = answer("status", "ok", true, null);
        if ("getMEPaymentHistory".equals(name) || "getInquirySsoUrl".equals(name)) {
            answer.put("data", rows.isEmpty() ? new JSONObject() : rows.get(0));
            return answer;
        }
        int size = number(request.get("PageSize"), -1);
        int from = size < 0 ? 0 : Math.min(rows.size(), (Math.max(number(request.get("PageNum"), 1), 1) - 1) * size);
        List<JSONObject> page = rows.subList(from, size < 0 ? rows.size() : Math.min(rows.size(), from + size));
        answer.put("allCount", rows.size());
        String[] lines = WITH_LINES.get(list);
        answer.put(lines == null ? "data" : lines[0], page);
        if (lines != null) {
            answer.put(lines[1], linesOf(lines, page));
        }
        return answer;
    }

    /** An invoice check: the ERP's invoice of the number whose code, date and amounts match the ones sent. */
    private JSONObject check(JSONObject request) {
        List<JSONObject> invoices = rows("MEBill", null, null, Collections.singletonMap("FPHM", String.valueOf(request.get("FPHM"))));
        JSONObject answer = answer("status", "ok", true, invoices.isEmpty() ? "查验失败：发票不存在" : "查验失败：发票信息不一致");
        answer.put("checkResult", "0");
        for (JSONObject invoice : invoices) {
            if (same(invoice, request, "FPDM") && same(invoice, request, "KPRQ") && same(invoice, request, "JE") && same(invoice, request, "SE")) {
                answer.put("checkResult", "1");
                answer.put("info", "查验通过");
                answer.put("InvoiceData", JSON.toJSONString(Collections.singletonList(invoice)));
                answer.put("InvoiceGoodsList", linesOf(WITH_LINES.get("MEBill"), Collections.singletonList(invoice)));
            }
        }
        return answer;
    }

    private static boolean same(JSONObject invoice, JSONObject request, String field) {
        String sent = request.getString(field);
        String held = invoice.getString(field);
        if (sent == null || held == null) {
            return sent == null;
        }
        if ("KPRQ".equals(field)) {
            return held.startsWith(sent);
        }
        try {
            return new BigDecimal(held).compareTo(new BigDecimal(sent)) == 0;
        } catch (NumberFormatException e) {
            return held.equals(sent);
        }
    }

    /**
     * Stores each row under its key (a new key when it has none), changing the stored row of the key by the fields
     * sent; refuses all when one to change is not there; removes them instead when asked to. A bill's lines are
     * stored as the invoices it quotes, with its code, registrar and date.
     */
    private JSONObject store(String key, String okValue, String[] push, List<JSONObject> rows, boolean change, boolean remove) {
        for (JSONObject row : rows) {
            if ((change || remove) && stored(push[0], row.getString(push[1])) == null) {
                return answer(key, okValue, false, "数据不存在：" + row.getString(push[1]));
            }
        }
        for (JSONObject row : rows) {
            if (remove) {
                jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = ? AND sid = ?", push[0], row.getString(push[1]));
                continue;
            }
            save(push[0], push[1], row);
            JSONArray lines = push.length > 2 ? row.getJSONArray(push[2]) : null;
            for (int i = 0; lines != null && i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                for (String field : Arrays.asList("Ma_id", "Register_Name", "SYS_Created")) {
                    line.put(field, row.get(field));
                }
                save(push[3], "YQL_SID", line);
            }
        }
        return answer(key, okValue, true, "处理成功" + rows.size() + "条");
    }

    private void save(String list, String keyField, JSONObject row) {
        String sid = row.getString(keyField);
        Map<String, Object> held = stored(list, sid);
        if (held == null) {
            if (sid == null) {
                sid = UUID.randomUUID().toString();
                row.put(keyField, sid);
            }
            jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body, ts) VALUES (?, ?, ?, ?, NOW())",
                    IdWorker.getId(), list, sid, JSON.toJSONString(row));
        } else {
            JSONObject body = JSON.parseObject((String) held.get("body"));
            body.putAll(row);
            jdbcTemplate.update("UPDATE zds_erp_stub_row SET body = ?, ts = NOW() WHERE id = ?", JSON.toJSONString(body), held.get("id"));
        }
    }

    /** Removes from a supplier's stored row the entries of its sub-lists that hold the sub-row's id. */
    private boolean deleteSub(String list, String mainSid, String subSid) {
        Map<String, Object> held = stored(list, mainSid);
        if (held == null) {
            return false;
        }
        JSONObject body = JSON.parseObject((String) held.get("body"));
        for (Object value : body.values()) {
            if (value instanceof JSONArray) {
                ((JSONArray) value).removeIf(entry -> entry instanceof JSONObject && ((JSONObject) entry).containsValue(subSid));
            }
        }
        jdbcTemplate.update("UPDATE zds_erp_stub_row SET body = ?, ts = NOW() WHERE id = ?", JSON.toJSONString(body), held.get("id"));
        return true;
    }

    private Map<String, Object> stored(String list, String sid) {
        List<Map<String, Object>> held = sid == null ? Collections.emptyList()
                : jdbcTemplate.queryForList("SELECT id, body FROM zds_erp_stub_row WHERE list = ? AND sid = ?", list, sid);
        return held.isEmpty() ? null : held.get(0);
    }

    /** The rows of a list changed within the dates (each bound when given), whose fields hold the query's values. */
    private List<JSONObject> rows(String list, String begin, String end, Map<String, String> query) {
        List<JSONObject> rows = new ArrayList<>();
        for (String body : jdbcTemplate.queryForList("SELECT body FROM zds_erp_stub_row WHERE list = ? AND (? IS NULL OR ts >= ?)"
                + " AND (? IS NULL OR ts <= ?) ORDER BY ts, id", String.class, list, begin, begin, end, end)) {
            JSONObject row = JSON.parseObject(body);
            if (query == null || query.entrySet().stream().allMatch(param -> holds(row, param.getKey(), param.getValue()))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean holds(JSONObject row, String param, String values) {
        String field = FIELDS.getOrDefault(param, Collections.singletonList(param)).stream().filter(row::containsKey).findFirst().orElse(param);
        return Arrays.asList(values.toLowerCase().split(",")).contains(String.valueOf(row.get(field)).toLowerCase());
    }

    /** The lines of a list's rows: the rows of the lines' list whose foreign key is one of theirs. */
    private List<JSONObject> linesOf(String[] lines, List<JSONObject> rows) {
        Set<String> keys = rows.stream().map(row -> String.valueOf(row.get(lines[4])).toLowerCase()).collect(Collectors.toSet());
        return rows(lines[2], null, null, null).stream().filter(line -> keys.contains(String.valueOf(line.get(lines[3])).toLowerCase()))
                .collect(Collectors.toList());
    }

    private boolean signed(HttpHeaders headers) {
        String ticket = headers.getFirst("ticket");
        return ticket != null && md5(appId).equals(headers.getFirst("appid"))
                && md5(secret + md5(appId) + md5(ticket)).equals(headers.getFirst("sign"));
    }

    private static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The rows a push sends: the array's objects, or the one object. */
    private static List<JSONObject> rowsOf(String body) {
        Object sent = JSON.parse(body);
        return sent instanceof JSONArray ? ((JSONArray) sent).toJavaList(JSONObject.class) : Collections.singletonList((JSONObject) sent);
    }

    private static int number(Object value, int otherwise) {
        return value == null || String.valueOf(value).isEmpty() ? otherwise : Integer.parseInt(String.valueOf(value));
    }

    /** The ERP's answer: its key with the value of a success ("ok" or "true"), else "error" or "false", and why. */
    private static JSONObject answer(String key, String okValue, boolean ok, String info) {
        JSONObject answer = new JSONObject();
        answer.put(key, ok ? okValue : "ok".equals(okValue) ? "error" : "false");
        answer.put("info", info);
        return answer;
    }

    private static void push(Map<String, String[]> paths, String list, String keyField, String... names) {
        for (String name : names) {
            paths.put(name, new String[]{list, keyField});
        }
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
