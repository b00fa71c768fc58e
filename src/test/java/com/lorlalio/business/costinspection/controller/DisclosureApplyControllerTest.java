/*
 * Covers the disclosure apply endpoints of ejc-targetcost-web (save, list, detail, delete, export,
 * reference) and the effect of approving a disclosure on its apply. seed() empties the apply and
 * disclosure tables. It also makes sure org 1 exists with org_type 1 and that org 2101 (org_type
 * 5) exists under it. Org 99 is never created, so applies under it show what the caller-org
 * filters of list and export leave out. Each test inserts the applies it needs.
 */
package com.lorlalio.business.costinspection.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 交底申请: saved with a bill code and used flag 2, listed for the caller's orgs, marked used (1)
 * when a disclosure that uses it is approved.
 */
class DisclosureApplyControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_costinspection_disclosure_apply");
        jdbcTemplate.update("DELETE FROM ejc_costinspection_disclosure");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // INSERT IGNORE keeps an existing org 1 unchanged. This UPDATE gives that row org_type 1
        // when the existing row has none.
        jdbcTemplate.update("UPDATE ejc_org_org SET org_type = 1 WHERE id = 1 AND org_type IS NULL");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (2101, 1, 'ORG2101', '项目部', 1, 5, 0)");
    }

    @Test
    void saveOrUpdateStoresTheApplyWithABillCodeAsUnused() throws Exception {
        // The bill code rule used when a new apply is saved is inserted if missing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // There is no id in the body, so a new apply is created. Its generated code is read from
        // the reply to find the stored row.
        String body = mvc(SERVICE).perform(post(SERVICE, "/disclosureApply/saveOrUpdate").content("{\"disclosureType\":\"1\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String code = JsonPath.read(body, "$.data.billCode");
        // 2 is the "unused" used_flag a new apply is stored with.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT used_flag FROM ejc_costinspection_disclosure_apply WHERE bill_code = ?",
                Integer.class, code));
    }

    @Test
    void queryListAnswersTheAppliesOfTheCallersOrgs() throws Exception {
        // The applies belong to org 1, to its child 2101 and to org 99. A total of 2 means the
        // child org counts and org 99 does not.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure_apply (id, tenant_id, bill_code, org_id, dr) VALUES"
                + " (2111, 1, 'JD-1', 1, 0), (2112, 1, 'JD-2', 2101, 0), (2113, 1, 'JD-3', 99, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/disclosureApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneApply() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure_apply (id, tenant_id, bill_code, dr) VALUES (2114, 1, 'JD-4', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/disclosureApply/queryDetail?id=2114")).andExpect(jsonPath("$.data.billCode").value("JD-4"));
        // The id is sent as a JSON string here.
        mvc(SERVICE).perform(post(SERVICE, "/disclosureApply/delete").content("[{\"id\":\"2114\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_costinspection_disclosure_apply WHERE id = 2114", Integer.class));
    }

    @Test
    void excelExportWritesTheAppliesOfTheCallersOrgs() throws Exception {
        // Of these two rows only 2115 (org 2101) belongs to the caller's orgs.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure_apply (id, tenant_id, bill_code, org_id, dr) VALUES"
                + " (2115, 1, 'JD-5', 2101, 0), (2116, 1, 'JD-6', 99, 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/disclosureApply/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 0 is the header, so row 1, cell 0 is the first apply's bill code. A last row
            // number of 1 means it is the only one.
            assertEquals("JD-5", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refDisclosureApplyDataAnswersLiveAppliesOfTheAskedTypeAndUse() throws Exception {
        // JD-7 and JD-9 both have type 1 and used_flag 2. JD-8 is already used and JD-10 has type
        // 2. Of the two candidates only JD-7 is answered, so JD-9 with bill state 0 is left out.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure_apply (id, tenant_id, bill_code, bill_state, disclosure_type, used_flag, dr)"
                + " VALUES (2117, 1, 'JD-7', 3, '1', 2, 0), (2118, 1, 'JD-8', 3, '1', 1, 0), (2119, 1, 'JD-9', 0, '1', 2, 0),"
                + " (2120, 1, 'JD-10', 1, '2', 2, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/disclosureApply/refDisclosureApplyData?pageNumber=1&pageSize=10")
                .param("condition", "{\"disclosureType\":\"1\",\"usedFlag\":2}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JD-7"));
    }

    @Test
    void approvingADisclosureMarksItsApplyUsed() throws Exception {
        // The disclosure bill type is deleted and inserted again for reruns.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code = 'COST_DISCLOSURE'");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (2121, 1, 'COST_DISCLOSURE', '交底', 'disclosure', 0)");
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure_apply (id, tenant_id, bill_code, used_flag, dr) VALUES (2131, 1, 'JD-9', 2, 0)");
        // The disclosure reaches its apply through apply_id 2131. Approving it with state 3 must
        // move that apply's used_flag from 2 to 1.
        jdbcTemplate.update("INSERT INTO ejc_costinspection_disclosure (id, tenant_id, apply_id, dr) VALUES (2132, 1, 2131, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=COST_DISCLOSURE&billId=2132&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT used_flag FROM ejc_costinspection_disclosure_apply WHERE id = 2131", Integer.class));
    }
}
