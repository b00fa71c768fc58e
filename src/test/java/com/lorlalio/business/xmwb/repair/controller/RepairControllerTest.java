/*
 * Tests the repair bills of ejc-xmwb-web end to end: save with nested lines and redirect rows,
 * list, detail, soft delete, repair status steps, bill code generation, the dashboard figures and
 * the two Excel exports. Before each test, seed builds an org tree under ORG_ID, made of the
 * branch company CROP_ID and its project department DEPT_ID, adds one org outside that tree, and
 * makes the REPAIR_CODE rule. bill() builds a request body filed under the department. response()
 * and data() send requests and parse the JSON answer. Bill codes carry System.nanoTime(), so a
 * search by code finds only this run's bill.
 */
package com.lorlalio.business.xmwb.repair.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class RepairControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";
    private static final long CROP_ID = 9197100L;
    private static final long DEPT_ID = 9197101L;
    /**
     * This org has no parent, so it lies outside ORG_ID's tree.
     */
    private static final long OUTSIDE_ID = 9197199L;
    /**
     * INSERT IGNORE lets seed and the finally block of billCodeIsGeneratedOnlyWhenBlank both run
     * this statement; it adds the rule only when missing. The rule gives the prefix WB and four
     * digits.
     */
    private static final String RULE = "INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
            + " VALUES (9197001, 1, 'REPAIR_CODE', 'WB', 4, 0)";

    /** The caller's org 1 holds a branch company and its project department; one org stands outside. */
    @BeforeEach
    void seed() {
        // The parameters are id, code, name, parent id, org type and source id; INSERT IGNORE
        // keeps rows left by earlier runs.
        String org = "INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, source_id, dr) VALUES (?, 1, ?, ?, ?, ?, ?, 0)";
        jdbcTemplate.update(org, ORG_ID, "0001", "集团", null, 1, "SRC-1");
        // The company's source id SRC-CROP is what a saved bill later reports as cropSourceId.
        jdbcTemplate.update(org, CROP_ID, "9197100", "维保分公司", ORG_ID, 2, "SRC-CROP");
        jdbcTemplate.update(org, DEPT_ID, "9197101", "维保项目部", CROP_ID, 5, "SRC-DEPT");
        jdbcTemplate.update(org, OUTSIDE_ID, "9197199", "他处公司", null, 2, "SRC-OUT");
        jdbcTemplate.update(RULE);
    }

    private JSONObject response(MockHttpServletRequestBuilder request) throws Exception {
        // Asserts only HTTP 200 and reads the body as UTF-8, so Chinese names and messages compare
        // correctly.
        String body = mvc(SERVICE).perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSONObject.parseObject(body);
    }

    private JSONObject data(MockHttpServletRequestBuilder request) throws Exception {
        JSONObject response = response(request);
        // Passing the whole answer as the message shows it when the code is not 0.
        assertEquals(0, response.getIntValue("code"), response.toJSONString());
        return response.getJSONObject("data");
    }

    /**
     * Builds one line 屋面渗漏 of 2 × 50 = 100, with redirectFlag 1 and one redirect of 30 to a
     * subcontract.
     */
    private static JSONObject bill(String projectName, String billCode) {
        JSONObject redirect = new JSONObject();
        redirect.put("contractId", "C-9197");
        redirect.put("contractName", "防水分包合同");
        redirect.put("mny", 30);
        JSONObject info = new JSONObject();
        info.put("name", "屋面渗漏");
        info.put("num", 2);
        info.put("price", 50);
        info.put("mny", 100);
        info.put("redirectFlag", 1);
        info.put("repairRedirectEntities", new JSONArray().fluentAdd(redirect));
        JSONObject bill = new JSONObject();
        bill.put("billCode", billCode);
        bill.put("projectId", 9197300L);
        bill.put("projectName", projectName);
        // The bill's org is the project department and its crop is the branch company above it.
        bill.put("orgId", DEPT_ID);
        bill.put("cropId", CROP_ID);
        bill.put("cropName", "维保分公司");
        bill.put("contractName", "总包合同");
        bill.put("supplierName", "维保供应商");
        bill.put("planBody", "更换防水卷材");
        bill.put("repairInfoEntities", new JSONArray().fluentAdd(info));
        return bill;
    }

    private JSONObject save(JSONObject bill) throws Exception {
        return data(post(SERVICE, "/repair/saveOrUpdate").content(bill.toJSONString()));
    }

    /**
     * The body holds searchText, pageSize 10 and the fuzzy field names, with no page number.
     */
    private static String search(String text, String... fuzzyFields) {
        JSONObject param = new JSONObject();
        param.put("searchText", text);
        param.put("pageSize", 10);
        param.put("fuzzyFields", new JSONArray().fluentAddAll(Arrays.asList(fuzzyFields)));
        return param.toJSONString();
    }

    /**
     * Counts only live (dr 0) redirect rows of one line.
     */
    private int liveRedirects(long infoId) {
        return jdbcTemplate.queryForObject("select count(*) from ejc_xmwb_repair_redirect where info_id = ? and dr = 0", Integer.class, infoId);
    }

    @Test
    void saveListReadBackAndDelete() throws Exception {
        // A blank billCode makes the service generate one from the rule.
        JSONObject saved = save(bill("维保测试项目A", ""));
        long id = saved.getLongValue("id");
        String billCode = saved.getString("billCode");
        assertTrue(billCode.matches("WB\\d{4}"), billCode);
        // A plain save with no mobile flag stores status 1.
        assertEquals(1, saved.getIntValue("repairStatus"));
        assertEquals("SRC-CROP", saved.getString("cropSourceId"));

        JSONArray records = data(post(SERVICE, "/repair/queryList").content(search(billCode))).getJSONArray("records");
        assertEquals(1, records.size());
        assertEquals(id, records.getJSONObject(0).getLongValue("id"));

        JSONObject detail = data(get(SERVICE, "/repair/queryDetail").param("id", String.valueOf(id)));
        assertEquals("维保测试项目A", detail.getString("projectName"));
        JSONArray infos = detail.getJSONArray("repairInfoEntities");
        assertEquals(1, infos.size());
        JSONObject info = infos.getJSONObject(0);
        assertEquals("屋面渗漏", info.getString("name"));
        assertEquals(id, info.getLongValue("repairId"));
        JSONArray redirects = info.getJSONArray("repairRedirectEntities");
        assertEquals(1, redirects.size());
        assertEquals("防水分包合同", redirects.getJSONObject(0).getString("contractName"));
        // The redirect points at its line through infoId, just as the line points at the bill
        // through repairId.
        assertEquals(info.getLongValue("id"), redirects.getJSONObject(0).getLongValue("infoId"));
        assertEquals(1, liveRedirects(info.getLongValue("id")));

        data(post(SERVICE, "/repair/delete").content("[{\"id\":" + id + "}]"));
        // dr 1 shows a soft delete, and the list then no longer returns the bill.
        assertEquals(1, jdbcTemplate.queryForObject("select dr from ejc_xmwb_repair where id = ?", Integer.class, id));
        assertEquals(0, data(post(SERVICE, "/repair/queryList").content(search(billCode))).getJSONArray("records").size());
    }

    /**
     * A mobile save starts a draft (0) that the draft list shows; each later edit without the
     * mobile flag moves the stored status one step, to 3 at most; with the flag the sent status
     * stands. Each edit replaces the redirect rows of the lines it sends.
     */
    @Test
    void repairStatusStepsOnEditAndDraftsAreListed() throws Exception {
        String billCode = "WB-DRAFT-" + System.nanoTime();
        JSONObject draft = bill("维保测试项目B", billCode);
        // The mobile flag makes this first save a draft with status 0.
        draft.put("mobileSaveFlag", 1);
        JSONObject saved = save(draft);
        assertEquals(0, saved.getIntValue("repairStatus"));
        assertEquals(billCode, saved.getString("billCode"));
        assertEquals(1, data(post(SERVICE, "/repair/queryzcList").content(search(billCode))).getJSONArray("records").size());
        // getcount answers a bare number in data, here the one matching draft.
        assertEquals(1, response(post(SERVICE, "/repair/getcount").content(search(billCode))).getIntValue("data"));

        // Starting from draft 0, each plain edit adds one: 1, 2, 3, then stays at 3.
        int[] steps = {1, 2, 3, 3};
        for (int step : steps) {
            // Each body is the previous answer, so the flag is removed every time to keep the edit
            // plain.
            saved.remove("mobileSaveFlag");
            saved = save(saved);
            assertEquals(step, jdbcTemplate.queryForObject("select repair_status from ejc_xmwb_repair where id = ?",
                    Integer.class, saved.getLongValue("id")));
        }
        // Once the bill has left status 0, no draft matches the code.
        assertEquals(0, response(post(SERVICE, "/repair/getcount").content(search(billCode))).getIntValue("data"));

        saved.put("mobileSaveFlag", 1);
        // With the flag, the sent status 2 is stored even though the stored status was 3.
        saved.put("repairStatus", 2);
        save(saved);
        assertEquals(2, jdbcTemplate.queryForObject("select repair_status from ejc_xmwb_repair where id = ?",
                Integer.class, saved.getLongValue("id")));

        JSONArray infos = saved.getJSONArray("repairInfoEntities");
        assertEquals(1, infos.size());
        // After five edits that each resent the line, the line still has exactly one live redirect
        // row.
        assertEquals(1, liveRedirects(infos.getJSONObject(0).getLongValue("id")));
    }

    /** An edit that sends no lines is saved. */
    @Test
    void anEditWithoutLinesIsSaved() throws Exception {
        JSONObject saved = save(bill("维保测试项目F", "WB-NOLINES-" + System.nanoTime()));
        // The edit sends no repairInfoEntities at all, only a changed plan body.
        saved.remove("repairInfoEntities");
        saved.put("planBody", "局部修补");
        save(saved);
        assertEquals("局部修补", jdbcTemplate.queryForObject("select plan_body from ejc_xmwb_repair where id = ?",
                String.class, saved.getLongValue("id")));
    }

    /** A code the caller sends is kept; a blank one comes from the REPAIR_CODE rule, and without the rule the bill is refused. */
    @Test
    void billCodeIsGeneratedOnlyWhenBlank() throws Exception {
        String kept = "WB-KEEP-" + System.nanoTime();
        assertEquals(kept, save(bill("维保测试项目C", kept)).getString("billCode"));

        // Both null and "" count as blank and get rule-made codes.
        String first = save(bill("维保测试项目C", null)).getString("billCode");
        String second = save(bill("维保测试项目C", "")).getString("billCode");
        // The two codes are consecutive; for example, WB0007 is followed by WB0008 (digits from
        // index 2).
        assertEquals(Integer.parseInt(first.substring(2)) + 1, Integer.parseInt(second.substring(2)));

        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id = 9197001");
        try {
            JSONObject refused = response(post(SERVICE, "/repair/saveOrUpdate").content(bill("维保测试项目D", "").toJSONString()));
            // Without the rule, the answer has a non-zero code, the message contains 编码生成失败, and
            // no bill for project D is stored.
            assertNotEquals(0, refused.getIntValue("code"));
            assertTrue(refused.getString("msg").contains("编码生成失败"), refused.getString("msg"));
            assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ejc_xmwb_repair where project_name = '维保测试项目D'", Integer.class));
        } finally {
            // Putting the rule back in finally keeps it for later tests even when an assertion
            // above fails.
            jdbcTemplate.update(RULE);
        }
    }

    /**
     * The figures count the live lines of the live bills of the caller's orgs created within the
     * dates (the end date inclusive), each in the stage of its bill with that stage's amount.
     */
    @Test
    void queryDataCountFigures() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_xmwb_problem (id, tenant_id, name, dr) VALUES (9197401, 1, '渗漏', 0), (9197402, 1, '开裂', 0)");
        // The parameters are id, org, repair_status, bill_state, dr and create_time.
        String repair = "INSERT IGNORE INTO ejc_xmwb_repair (id, tenant_id, org_id, crop_id, crop_name, repair_status, bill_state, dr, create_time)"
                + " VALUES (?, 1, ?, " + CROP_ID + ", '维保分公司', ?, ?, ?, ?)";
        jdbcTemplate.update(repair, 9197501L, DEPT_ID, 0, 0, 0, "2001-05-10 10:00:00");
        // 23:00 on the end date still falls in the range, because the end date is inclusive.
        jdbcTemplate.update(repair, 9197502L, DEPT_ID, 1, 0, 0, "2001-06-30 23:00:00");
        jdbcTemplate.update(repair, 9197503L, DEPT_ID, 2, 0, 0, "2001-05-10 10:00:00");
        jdbcTemplate.update(repair, 9197504L, DEPT_ID, 3, 3, 0, "2001-05-10 10:00:00");
        jdbcTemplate.update(repair, 9197505L, DEPT_ID, 3, 0, 0, "2001-05-10 10:00:00");
        // Bill 506 is in the outside org, 507 is a day past the end date, and 508 is deleted, so
        // all three are left out.
        jdbcTemplate.update(repair, 9197506L, OUTSIDE_ID, 1, 0, 0, "2001-05-10 10:00:00");
        jdbcTemplate.update(repair, 9197507L, DEPT_ID, 1, 0, 0, "2001-07-01 00:00:00");
        jdbcTemplate.update(repair, 9197508L, DEPT_ID, 1, 0, 1, "2001-05-10 10:00:00");
        // The parameters are id, bill, use_type (a problem id), mny, real_mny, review_mny and dr.
        String info = "INSERT IGNORE INTO ejc_xmwb_repair_info (id, tenant_id, repair_id, use_type, mny, real_mny, review_mny, dr)"
                + " VALUES (?, 1, ?, ?, ?, ?, ?, ?)";
        jdbcTemplate.update(info, 9197601L, 9197501L, 9197401L, 10, null, null, 0);
        jdbcTemplate.update(info, 9197602L, 9197502L, 9197401L, 20, null, null, 0);
        // A deleted line of a counted bill is left out.
        jdbcTemplate.update(info, 9197603L, 9197502L, 9197401L, 5, null, null, 1);
        jdbcTemplate.update(info, 9197604L, 9197503L, 9197402L, 99, 30, null, 0);
        jdbcTemplate.update(info, 9197605L, 9197504L, 9197402L, 99, 99, 40, 0);
        jdbcTemplate.update(info, 9197606L, 9197505L, 9197401L, 99, 99, 50, 0);
        jdbcTemplate.update(info, 9197607L, 9197506L, 9197401L, 1000, null, null, 0);
        jdbcTemplate.update(info, 9197608L, 9197507L, 9197401L, 1000, null, null, 0);
        jdbcTemplate.update(info, 9197609L, 9197508L, 9197401L, 1000, null, null, 0);

        JSONObject count = data(get(SERVICE, "/repair/queryDataCount").param("startDate", "2001-05-01").param("endDate", "2001-06-30"));
        // The five counted lines are 10 + 20 (status 0 and 1, using mny), 30 (status 2, using
        // real_mny), and 40 + 50 (status 3, using review_mny), so the total is 5 lines and 150.
        // After approval adds only bill 504, the one with status 3 and bill_state 3: 1 line and
        // 40.
        assertEquals("5 150 | 2 30 | 1 30 | 2 90 | 1 40", figures(count, "totalNum", "totalMny") + " | "
                + figures(count, "beforeRepairNum", "beforeRepairMny") + " | " + figures(count, "midRepairNum", "midRepairMny")
                + " | " + figures(count, "afterRepairNum", "afterRepairMny") + " | " + figures(count, "afterApprovalNum", "afterApprovalMny"));

        JSONArray useTypes = count.getJSONArray("useTypeList");
        assertEquals(2, useTypes.size());
        // 渗漏 has 10 + 20 before repair, none in the middle, and 50 after; 开裂 has 30 in the middle
        // and 40 after.
        assertEquals("渗漏 2 30 0 0 1 50", useType(useTypes.getJSONObject(0)));
        assertEquals("开裂 0 0 1 30 1 40", useType(useTypes.getJSONObject(1)));

        JSONArray crops = count.getJSONArray("cropList");
        // All counted bills share CROP_ID, so one company row carries the three stage figures.
        assertEquals(1, crops.size());
        JSONObject crop = crops.getJSONObject(0);
        assertEquals(CROP_ID, crop.getLongValue("cropId"));
        assertEquals("2 30 | 1 30 | 2 90", figures(crop, "cropBeforeRepairNum", "cropBeforeRepairMny") + " | "
                + figures(crop, "cropMidRepairNum", "cropMidRepairMny") + " | " + figures(crop, "cropAfterRepairNum", "cropAfterRepairMny"));

        // A range with no bills gives zero figures and empty lists, not nulls.
        JSONObject none = data(get(SERVICE, "/repair/queryDataCount").param("startDate", "1990-01-01").param("endDate", "1990-01-02"));
        assertEquals("0 0", figures(none, "totalNum", "totalMny"));
        assertEquals(0, none.getJSONArray("useTypeList").size());
        assertEquals(0, none.getJSONArray("cropList").size());
    }

    private static String figures(JSONObject row, String num, String mny) {
        // Strips trailing zeros and writes plain digits. For example, 30.00 becomes 3E+1 after
        // stripping, and toPlainString turns that into "30".
        return row.getIntValue(num) + " " + row.getBigDecimal(mny).stripTrailingZeros().toPlainString();
    }

    private static String useType(JSONObject row) {
        return row.getString("useTypeName") + " " + figures(row, "useBeforeRepairNum", "useBeforeRepairMny") + " "
                + figures(row, "useMidRepairNum", "useMidRepairMny") + " " + figures(row, "useAfterRepairNum", "useAfterRepairMny");
    }

    /** The ledger lists a bill's lines; it and the bill list export to their Excel templates, one row a record. */
    @Test
    void ledgerPageAndExports() throws Exception {
        String billCode = "WB-LEDGER-" + System.nanoTime();
        save(bill("维保测试项目E", billCode));

        // The ledger gives one row per line, carrying the bill's plan body, project and status.
        JSONArray rows = data(post(SERVICE, "/repair/queryRepairReportPage").content(search(billCode))).getJSONArray("records");
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        assertEquals("屋面渗漏 更换防水卷材 维保测试项目E 1", row.getString("name") + " " + row.getString("planBody") + " "
                + row.getString("projectName") + " " + row.getIntValue("repairStatus"));
        // compareTo ignores the scale of the returned amount.
        assertEquals(0, row.getBigDecimal("mny").compareTo(new BigDecimal(100)));

        List<String> ledger = exported("/repair/repairReportExcelExport", search(billCode));
        // Ledger cells 0, 6, 10 and 12 must hold the code, the line name, 是 and 维修前 for the
        // status-1 bill.
        assertEquals(billCode + " 屋面渗漏 是 维修前", ledger.get(0) + " " + ledger.get(6) + " " + ledger.get(10) + " " + ledger.get(12));

        List<String> bills = exported("/repair/excelExport", search(billCode, "billCode"));
        // Searching with billCode as a fuzzy field, bill cells 6 and 7 must read 维修前 and 自由态.
        assertEquals(billCode + " 维修前 自由态", bills.get(0) + " " + bills.get(6) + " " + bills.get(7));
    }

    /** The cells of the one data row under the header of the exported sheet. */
    private List<String> exported(String uri, String param) throws Exception {
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, uri).content(param)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsByteArray();
        // try-with-resources closes the workbook after the cells are read.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            // A last row index of 1 means exactly one data row under the header.
            assertEquals(1, sheet.getLastRowNum());
            List<String> cells = new ArrayList<>();
            Row row = sheet.getRow(1);
            // getLastCellNum is one past the last cell index, so every cell from 0 is read and
            // list positions match column indexes.
            for (int i = 0; i < row.getLastCellNum(); i++) {
                cells.add(new DataFormatter().formatCellValue(row.getCell(i)));
            }
            return cells;
        }
    }
}
