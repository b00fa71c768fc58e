/*
 * Drives the funds plan endpoints of the profinance web service through the inherited mvc, post
 * and get helpers, then reads the tables back with jdbcTemplate to check what was stored. Each
 * test starts from the same fixture: the five plan tables are emptied and refilled with three
 * plans and one two-level contract tree, so tests do not depend on each other's writes.
 * Expectations check both the JSON envelope (code 0 on success, code 1 with a msg on refusal) and,
 * through direct SQL, columns the response does not show.
 */
package com.lorlalio.business.profinance.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the shared org row across tests; the org table is never emptied
        // here, so a plain insert would hit a duplicate key from the second test on.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Every plan child table is emptied, not only the head table, so rows written by
        // saveOrUpdate or by the fetch test cannot leak into later sums and counts.
        for (String table : new String[]{"ejc_profinance_plan", "ejc_profinance_plan_contract", "ejc_profinance_plan_material",
                "ejc_profinance_plan_temporary", "ejc_profinance_plan_fee"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Plan 60701 is in state 0 on project 81, which the refusal test relies on; 60702 and
        // 60703 are in state 3; only 60703 sits under parent org 99, and the list test expects
        // that plan to be left out.
        jdbcTemplate.update("INSERT INTO ejc_profinance_plan (id, tenant_id, bill_code, bill_state, project_id, project_name,"
                + " parent_org_id, parent_org_name, create_time, dr) VALUES (60701, 1, 'ZJ-1', 0, 81, '一号楼', 1, '一公司', '2026-01-02', 0),"
                + " (60702, 1, 'ZJ-2', 3, 82, '二号楼', 1, '一公司', '2026-01-01', 0), (60703, 1, 'ZJ-3', 3, 83, '三号楼', 99, '他公司', '2026-01-03', 0)");
        // Contract row 60712 points at 60711 through parent_id, giving the one-root, one-child
        // tree that queryDetail must rebuild; contract 9 on the root row is the one
        // checkReferQuote finds held by plan 60701.
        jdbcTemplate.update("INSERT INTO ejc_profinance_plan_contract (id, tenant_id, plan_id, parent_id, bill_state, contract_id, contract_code,"
                + " create_time, dr) VALUES (60711, 1, 60701, NULL, 0, 9, 'HT-9', '2026-01-02 10:00:00', 0),"
                + " (60712, 1, 60701, 60711, 0, 10, 'HT-10', '2026-01-02 10:00:01', 0)");
    }

    @Test
    void saveOrUpdateStoresThePlanLinksContractRowsToTheirParentsAndAnswersTheTree() throws Exception {
        // Supplies the numbering rule the save reads for its bill code; INSERT IGNORE because the
        // rule table is not cleared between tests.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (60790, 1, 'PROJECT_FUNDS_PLAN', 'ZJJH', 4, 0)");
        // The child contract (tid b, tpid a) is sent before its parent (tid a), so the save must
        // match temporary ids across the whole list rather than by position; the answer nests
        // contract 2 under the single root, contract 1.
        String body = mvc(SERVICE).perform(post(SERVICE, "/plan/saveOrUpdate").content("{\"projectId\":\"84\",\"projectName\":\"四号楼\","
                        + "\"planContractList\":[{\"tid\":\"b\",\"tpid\":\"a\",\"contractId\":\"2\"},{\"tid\":\"a\",\"contractId\":\"1\"}],"
                        + "\"planMaterialList\":[{\"materialSettleId\":\"5\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billStateName").value("自由态"))
                .andExpect(jsonPath("$.data.planContractList.length()").value(1))
                .andExpect(jsonPath("$.data.planContractList[0].children[0].contractId").value("2"))
                .andReturn().getResponse().getContentAsString();
        // The new plan's id comes back as a JSON string and is bound as the parameter of the
        // follow-up queries.
        String id = JsonPath.read(body, "$.data.id");
        // The self-join finds the row for contract 1 in the same plan, and linked is 1 only when
        // the child's stored parent_id equals that row's database id, which shows the temporary
        // tpid was turned into a real key.
        Map<String, Object> child = jdbcTemplate.queryForMap("SELECT c.close_state, c.parent_id = p.id AS linked FROM ejc_profinance_plan_contract c"
                + " JOIN ejc_profinance_plan_contract p ON p.plan_id = c.plan_id AND p.contract_id = 1 WHERE c.plan_id = ? AND c.contract_id = 2", id);
        assertEquals("未关闭", child.get("close_state"));
        assertEquals(1L, ((Number) child.get("linked")).longValue());
        assertEquals("未关闭", jdbcTemplate.queryForObject("SELECT close_state FROM ejc_profinance_plan_material WHERE plan_id = ?", String.class, id));
        // ZJJH is the prefix of the rule inserted above, so the bill code was generated from that
        // rule.
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_profinance_plan WHERE id = ?", String.class, id).startsWith("ZJJH"));
    }

    @Test
    void saveOrUpdateRefusesASecondPlanWhileTheProjectHasOneNotInEffect() throws Exception {
        // Project 81 already holds plan 60701 in state 0, so a second plan for it is refused with
        // code 1 and this message.
        mvc(SERVICE).perform(post(SERVICE, "/plan/saveOrUpdate").content("{\"projectId\":\"81\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前项目已存在未生效的单据！"));
    }

    @Test
    void queryDetailAnswersTheContractRowsAsATree() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/plan/queryDetail?id=60701"))
                .andExpect(jsonPath("$.data.planContractList.length()").value(1))
                .andExpect(jsonPath("$.data.planContractList[0].contractCode").value("HT-9"))
                .andExpect(jsonPath("$.data.planContractList[0].children[0].contractCode").value("HT-10"));
    }

    @Test
    void deleteMarksThePlansDeleted() throws Exception {
        // Ids go in as a list of objects, so one call can delete several plans.
        mvc(SERVICE).perform(post(SERVICE, "/plan/delete").content("[{\"id\":\"60702\"}]")).andExpect(jsonPath("$.code").value(0));
        // dr = 1 shows a soft delete: the row stays and only its flag changes.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_plan WHERE id = 60702", Integer.class));
    }

    @Test
    void queryListAnswersThePlansOfTheCallersOrgsNewestFirst() throws Exception {
        // The expected total of 2 counts 60701 and 60702 and leaves out 60703 under org 99; ZJ-1
        // comes first because it has the later create_time of the two.
        mvc(SERVICE).perform(post(SERVICE, "/plan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].billCode").value("ZJ-1"));
    }

    @Test
    void excelExportWritesThePlansWithTheirStateNames() throws Exception {
        // searchText ZJ-2 narrows the export to plan 60702, which is in state 3.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/plan/excelExport").content("{\"searchText\":\"ZJ-2\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 0 holds the headers, so row 1 is the single matched plan; its sixth cell carries
            // the state name for state 3 rather than the number.
            assertEquals("审批通过", book.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
        }
    }

    @Test
    void checkReferQuoteRefusesContractsHeldByAnotherPlanNotInEffect() throws Exception {
        // Contract 9 is held by plan 60701 in state 0, so the check fails with a message naming
        // that contract's code.
        mvc(SERVICE).perform(post(SERVICE, "/plan/checkReferQuote").content("{\"contract\":[9]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("HT-9")));
        // Excluding plan 60701 lets the same contract pass.
        mvc(SERVICE).perform(post(SERVICE, "/plan/checkReferQuote").content("{\"contract\":[9],\"excludePlanId\":60701}"))
                .andExpect(jsonPath("$.code").value(0));
        // An empty body, with no contract list, is refused as well.
        mvc(SERVICE).perform(post(SERVICE, "/plan/checkReferQuote").content("{}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void fetchMaterialTemporaryAndFeeValueSumThePlannedPaymentsOfPlansInEffect() throws Exception {
        // Settlement 5 has 100 and 50 on plan 60702 (state 3, rows in states 3 and 1) and 70 on
        // plan 60701 (state 0); the expected 150 = 100 + 50, so only plan 60702's rows are
        // counted, whatever their own row state.
        jdbcTemplate.update("INSERT INTO ejc_profinance_plan_material (id, tenant_id, plan_id, bill_state, material_settle_id,"
                + " material_plan_payment, dr) VALUES (60721, 1, 60702, 3, 5, 100, 0), (60722, 1, 60702, 1, 5, 50, 0),"
                + " (60723, 1, 60701, 0, 5, 70, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_plan_temporary (id, tenant_id, plan_id, bill_state, temporary_settle_id,"
                + " temporary_plan_payment, dr) VALUES (60731, 1, 60702, 3, 6, 30, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_plan_fee (id, tenant_id, plan_id, bill_state, fee_id, fee_plan_payment, dr)"
                + " VALUES (60741, 1, 60702, 3, 7, 40, 0)");
        // Each requested id becomes a key of data; id 8 has no rows and answers 0 rather than
        // being absent.
        mvc(SERVICE).perform(post(SERVICE, "/plan/fetchMaterialValue").content("[5, 8]"))
                .andExpect(jsonPath("$.data['5']").value(150.0)).andExpect(jsonPath("$.data['8']").value(0));
        // Temporary and fee rows follow the same rule: the single rows of plan 60702 give 30 and
        // 40.
        mvc(SERVICE).perform(post(SERVICE, "/plan/fetchTemporaryValue").content("[6]")).andExpect(jsonPath("$.data['6']").value(30.0));
        mvc(SERVICE).perform(post(SERVICE, "/plan/fetchFeeValue").content("[7]")).andExpect(jsonPath("$.data['7']").value(40.0));
    }
}
