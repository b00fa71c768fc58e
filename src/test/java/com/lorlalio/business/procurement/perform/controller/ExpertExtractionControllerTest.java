/*
 * Seeds org 1, empties the expert extraction tables and purchase projects, adds bill code rules
 * with the prefixes ZJHW and ZJBG, project 801, and extraction 12501 of project 802 with two
 * members. The tests call the expertExtraction and expertExtractionChange endpoints. They check
 * that a save for project 801 gets a code and sets the project's supervisor, and that the expert
 * lookups filter by project, store flag and date range. They also check listing, export and
 * detail, and that a change sets the extraction's change_state to 1 until it is deleted, when it
 * returns to 0.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Expert extractions and their changes. */
class ExpertExtractionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        // Org 1 is the org_id of extraction 12501 and the orgId sent in the save bodies.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Every row of these tables is deleted, including purchase projects, so the plain inserts
        // below cannot hit an existing id.
        for (String table : new String[]{"expert_extraction", "expert_extraction_member", "expert_extraction_supervise", "expert_extraction_change",
                "expert_extraction_record", "purchase_project"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        // New extractions are expected to get codes starting with ZJHW and changes codes starting
        // with ZJBG.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12511, 1, 'EXPERT_EXTRACTION_CODE', 'ZJHW', 4, 0), (12512, 1, 'EXPERT_EXTRACTION_CHANGE_CODE', 'ZJBG', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_project (id, tenant_id, dr) VALUES (801, 1, 0)");
        // Extraction 12501 starts at change_version 1 and change_state 0, with result_flag 1 and
        // business_type '2'.
        jdbcTemplate.update("INSERT INTO ejc_procurement_expert_extraction (id, tenant_id, bill_code, bill_state, purchase_project_id, purchase_project_name,"
                + " business_type, permission_type, result_flag, fee_flag, change_state, change_version, org_id, dr) VALUES"
                + " (12501, 1, 'ZJ-1', 1, 802, '二号项目', '2', 3, 1, 0, 0, 1, 1, 0)");
        // Only 王专家 has in_store 1, so filtering on inStore 1 leaves one member.
        jdbcTemplate.update("INSERT INTO ejc_procurement_expert_extraction_member (id, tenant_id, pid, member_name, in_store, dr) VALUES"
                + " (12521, 1, 12501, '王专家', 1, 0), (12522, 1, 12501, '李专家', 0, 0)");
    }

    @Test
    void saveOrUpdateCodesTheExtractionAndMarksTheCallerAsTheProjectsSupervisorOnceAnItemIsConfirmed() throws Exception {
        // The one supervise item carries confirmFlag 1, the condition the test name gives for
        // setting the project's supervisor.
        String body = "{\"purchaseProjectId\":801,\"purchaseProjectName\":\"一号项目\",\"businessType\":\"2\",\"orgId\":1,"
                + "\"memberList\":[{\"memberName\":\"赵专家\"}],\"superviseList\":[{\"content\":\"回避\",\"confirmFlag\":1}]}";
        // The employeeId and employeeName headers identify the caller. The saved extraction should
        // get a ZJHW code, resultFlag 0 and changeVersion 1, and project 801's supervisor_name
        // should become the header name.
        mvc(SERVICE).perform(post(SERVICE, "/expertExtraction/saveOrUpdate").header("employeeId", 9).header("employeeName", "监督员").content(body))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("ZJHW")))
                .andExpect(jsonPath("$.data.resultFlag").value(0)).andExpect(jsonPath("$.data.changeVersion").value(1));
        assertEquals("监督员", jdbcTemplate.queryForObject("SELECT supervisor_name FROM ejc_procurement_purchase_project WHERE id = 801", String.class));
        // queryForObject needs exactly one row, so this also checks that project 801 has a single
        // extraction member.
        assertEquals("赵专家", jdbcTemplate.queryForObject("SELECT m.member_name FROM ejc_procurement_expert_extraction_member m"
                + " JOIN ejc_procurement_expert_extraction e ON m.pid = e.id WHERE e.purchase_project_id = 801", String.class));
        // Project 802 already has extraction 12501, so queryExist for it answers code 1.
        mvc(SERVICE).perform(post(SERVICE, "/expertExtraction/queryExist").content("{\"purchaseProjectId\":802}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void theExpertsOfAProjectAndOfTheSubmittedExtractionsAreReferred() throws Exception {
        // Project 802 yields the two members of 12501, while project 899 has no extraction and
        // answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/queryExpertByProjectId?projectId=802")).andExpect(jsonPath("$.data.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/queryExpertByProjectId?projectId=899")).andExpect(jsonPath("$.code").value(1));
        // The filter is sent as a JSON string in the condition parameter, and each record is
        // expected to carry the project name of its extraction.
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/refExpertExtractionMemberData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"purchaseProjectId\":802,\"inStore\":1}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].purchaseProjectName").value("二号项目"));
        // The effective date falls inside the range below, which is sent as one comma-separated
        // string; without the inStore filter, both members are counted.
        jdbcTemplate.update("UPDATE ejc_procurement_expert_extraction SET effective_date = '2025-06-01' WHERE id = 12501");
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/refExpertExtractionMemberData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"purchaseProjectId\":802,\"effectiveDate\":\"2025-01-01,2025-12-31\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].purchaseProjectName").value("二号项目"));
    }

    @Test
    void queryListExportAndDetail() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/expertExtraction/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/expertExtraction/excelExport").content("{\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // In the exported sheet, cell 3 of the row at index 1 is expected to read 所属单位.
            assertEquals("所属单位", workbook.getSheetAt(0).getRow(1).getCell(3).getStringCellValue());
        }
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/queryDetail?id=12501")).andExpect(jsonPath("$.data.memberList.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/refExpertExtractionData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void aChangeTakesTheNextVersionAndMarksTheExtractionChangingUntilItIsDeleted() throws Exception {
        // The change copy is expected to point back to 12501 through sourcePlanId.
        mvc(SERVICE).perform(get(SERVICE, "/expertExtraction/queryDetailForChange?id=12501"))
                .andExpect(jsonPath("$.data.sourcePlanId").value(12501));
        // Change 12531 takes version 1 + 1 = 2 from the source extraction and a ZJBG code.
        mvc(SERVICE).perform(post(SERVICE, "/expertExtractionChange/saveOrUpdate").content("{\"id\":12531,\"sourcePlanId\":12501,\"businessType\":\"2\",\"orgId\":1,\"changeReason\":\"换人\"}"))
                .andExpect(jsonPath("$.data.changeVersion").value(2)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("ZJBG")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT change_state FROM ejc_procurement_expert_extraction WHERE id = 12501", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/expertExtractionChange/queryList").content("{\"pageIndex\":1,\"pageSize\":10}")).andExpect(jsonPath("$.data.total").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/expertExtractionChange/queryDetail?id=12531")).andExpect(jsonPath("$.data.changeReason").value("换人"));
        // Deleting the change should set the source extraction's change_state back from 1 to 0.
        mvc(SERVICE).perform(post(SERVICE, "/expertExtractionChange/delete").content("[{\"id\":12531}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT change_state FROM ejc_procurement_expert_extraction WHERE id = 12501", Integer.class));
    }
}
