/*
 * Exercises the node-adjustment endpoints of ejc-targetcost-web, and the approval callback that
 * applies an adjustment to its duty's nodes. Each test clears the adjustment, adjustment-detail
 * and node tables, then seeds three adjustments: 2701 (bill_state 3) and 2702 (bill_state 0) for
 * duty 2790 under org 1, and 2703 for duty 2791 under org 99. The approval test adds nodes and
 * detail rows under 2701 and calls afterApprovalProcessor. It then checks the effect of each
 * adjust_type on the node table, and finally expects the withdrawal callback to be refused.
 */
package com.lorlalio.business.targetcost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 考核节点调整: saved with its rows and shown with the duty's other live adjustments; its approval
 * adds, modifies and deletes the duty's nodes, after which it cannot be withdrawn.
 */
class DutyAssessAdjustControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        // Node rows are cleared too, because the approval test looks up the nodes it creates by
        // name.
        for (String table : new String[] {"ejc_targetcost_duty_assess_adjust", "ejc_targetcost_duty_assess_adjust_detail",
                "ejc_targetcost_assess_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Bill codes TZ-1 to TZ-3 are what the list and detail assertions look for.
        jdbcTemplate.update("INSERT INTO ejc_targetcost_duty_assess_adjust (id, tenant_id, bill_code, bill_state, org_id, duty_id, project_id,"
                + " project_name, dr) VALUES (2701, 1, 'TZ-1', 3, 1, 2790, 77, '一号楼', 0), (2702, 1, 'TZ-2', 0, 1, 2790, 77, '一号楼', 0),"
                + " (2703, 1, 'TZ-3', 1, 99, 2791, 78, '二号楼', 0)");
    }

    @Test
    void saveOrUpdateStoresTheRowsAndAnswersTheDutysOtherLiveAdjustments() throws Exception {
        // A bill-code rule row is seeded before the save, which is expected to answer with a
        // non-empty billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // The new adjustment belongs to duty 2790, yet of the two seeded adjustments for that duty
        // only TZ-1 is expected in dutyAssessAdjustEntities; TZ-2, with bill_state 0, is not.
        String body = mvc(SERVICE).perform(post(SERVICE, "/dutyAssessAdjust/saveOrUpdate").content("{\"dutyId\":2790,\"projectId\":77,"
                + "\"dutyAssessAdjustDetailList\":[{\"adjustType\":\"新增\",\"assessName\":\"装修\"}]}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.dutyAssessAdjustEntities.length()").value(1))
                .andExpect(jsonPath("$.data.dutyAssessAdjustEntities[0].billCode").value("TZ-1")).andReturn().getResponse().getContentAsString();
        // The (Object) cast makes the generic result of JsonPath.read a single bind argument,
        // rather than letting it be taken as the varargs array. The detail row sent in the request
        // is expected to be stored under the new adjustment's id.
        assertEquals("装修", jdbcTemplate.queryForObject("SELECT assess_name FROM ejc_targetcost_duty_assess_adjust_detail WHERE parent_id = ?",
                String.class, (Object) JsonPath.read(body, "$.data.id")));
    }

    @Test
    void queryDetailAnswersTheAdjustmentWithTheOthersOfItsDuty() throws Exception {
        // Asking for 2702 answers it together with TZ-1, the other adjustment of duty 2790.
        mvc(SERVICE).perform(get(SERVICE, "/dutyAssessAdjust/queryDetail?id=2702")).andExpect(jsonPath("$.data.billCode").value("TZ-2"))
                .andExpect(jsonPath("$.data.dutyAssessAdjustEntities[0].billCode").value("TZ-1"));
    }

    @Test
    void deleteMarksTheAdjustmentsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/dutyAssessAdjust/delete").content("[{\"id\":\"2702\"}]")).andExpect(jsonPath("$.code").value(0));
        // As with nodes, delete only sets dr to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_targetcost_duty_assess_adjust WHERE id = 2702", Integer.class));
    }

    @Test
    void queryListRefAndExcelExportAnswerTheAdjustments() throws Exception {
        // The list answers two of the three seeded adjustments and the reference call answers all
        // three. The export's first sheet ends on its third row (zero-based index 2).
        mvc(SERVICE).perform(post(SERVICE, "/dutyAssessAdjust/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/dutyAssessAdjust/refDutyAssessAdjustData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(3));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/dutyAssessAdjust/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void approvalAddsModifiesAndDeletesTheDutysNodes() throws Exception {
        // The bill type is deleted and reinserted so its fixed id never collides. It maps
        // TARGET_DUTY_ADJUST to the service name dutyAssessAdjust, and the approval call names it
        // through billTypeCode.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code = 'TARGET_DUTY_ADJUST'");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (2741, 1, 'TARGET_DUTY_ADJUST', '考核节点调整', 'dutyAssessAdjust', 0)");
        // These are the existing nodes of duty 2790: 2711, with memo 旧, is to be modified, and
        // 2712 is to be deleted.
        jdbcTemplate.update("INSERT INTO ejc_targetcost_assess_detail (id, tenant_id, parent_id, project_id, assess_name, memo, dr) VALUES"
                + " (2711, 1, 2790, 77, '基础', '旧', 0), (2712, 1, 2790, 77, '主体', NULL, 0)");
        // One detail row of each adjust_type sits under adjustment 2701. Row 2721 (新增) has no
        // assess_id, 2722 (修改) points at node 2711, and 2723 (删除) points at node 2712 and carries
        // no other values.
        jdbcTemplate.update("INSERT INTO ejc_targetcost_duty_assess_adjust_detail (id, tenant_id, parent_id, assess_id, adjust_type, assess_name,"
                + " adjust_time, memo, dr) VALUES (2721, 1, 2701, NULL, '新增', '装修', '2030-06-01', '加', 0),"
                + " (2722, 1, 2701, 2711, '修改', '基础工程', '2030-01-01', '改', 0), (2723, 1, 2701, 2712, '删除', NULL, NULL, NULL, 0)");
        // state=3 is passed as the approval outcome, the same bill_state that 2701 already holds.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TARGET_DUTY_ADJUST&billId=2701&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The added node is expected to take its parent, duty 2790, and its project_name, 一号楼,
        // from the adjustment header, since the detail row carries neither.
        Map<String, Object> added = jdbcTemplate.queryForMap("SELECT * FROM ejc_targetcost_assess_detail WHERE assess_name = '装修'");
        // The Java type of parent_id depends on the driver, so it is read through Number.
        assertEquals(2790L, ((Number) added.get("parent_id")).longValue());
        assertEquals("一号楼", added.get("project_name"));
        // CONCAT yields NULL if any part is NULL, so this one query checks that the name and memo
        // were both rewritten and that project 77 was kept.
        assertEquals("基础工程|改|77", jdbcTemplate.queryForObject("SELECT CONCAT(assess_name, '|', memo, '|', project_id)"
                + " FROM ejc_targetcost_assess_detail WHERE id = 2711", String.class));
        // The 删除 row removes node 2712 logically.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_targetcost_assess_detail WHERE id = 2712", Integer.class));
        // After approval, the abstaining callback for the same bill is expected to answer with a
        // non-zero code, so an applied adjustment cannot be withdrawn.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TARGET_DUTY_ADJUST&billId=2701&state=3"))
                .andExpect(jsonPath("$.code").value(Matchers.not(0)));
    }
}
