/*
 * Drives six controllers of ejc-other-web through one helper that saves a row, reads it back,
 * lists it, exports it to an xlsx sheet, pages it through its reference query and deletes it. A
 * row in org 80801 is planted before each round, so the org-filtered answers (one row) can be told
 * from the reference query (two rows). The helper also takes the text expected in the export's
 * second column, since the saved name field differs per entity. supplementPayPlan uses the same
 * table as otherContractPayPlan, and each run wipes it first, so their order does not matter.
 */
package com.lorlalio.business.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The pay plan (with its change and history) and supplement clause, detail and pay plan controllers of the other
 * contracts: a saved row is read back, listed and exported for the caller's orgs, referenced by page and deleted.
 */
class OtherContractPayPlanControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-other-web";

    @BeforeEach
    void seed() {
        // Org 80801 has parent 80800, so it is not among the orgs of the caller, who saves into
        // org 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void otherContractPayPlan() throws Exception {
        // The body also carries payRate 30, which none of the checks read.
        crud("otherContractPayPlan", "OtherContractPayPlan", "ejc_other_contract_pay_plan", "{\"orgId\":1,\"contractId\":80871,\"payPlanName\":\"预付款\",\"payRate\":30}", "预付款");
    }

    @Test
    void otherContractPayPlanChange() throws Exception {
        crud("otherContractPayPlanChange", "OtherContractPayPlanChange", "ejc_other_contract_pay_plan_change",
                "{\"orgId\":1,\"contractId\":80871,\"payPlanName\":\"进度款\"}", "进度款");
    }

    @Test
    void otherContractPayPlanHistory() throws Exception {
        crud("otherContractPayPlanHistory", "OtherContractPayPlanHistory", "ejc_other_contract_pay_plan_history",
                "{\"orgId\":1,\"contractId\":80871,\"payPlanName\":\"结算款\"}", "结算款");
    }

    @Test
    void supplementClause() throws Exception {
        crud("supplementClause", "SupplementClause", "ejc_other_supplement_clause", "{\"orgId\":1,\"contractId\":80871,\"clauseName\":\"补充\"}", "补充");
    }

    @Test
    void supplementDetail() throws Exception {
        crud("supplementDetail", "SupplementDetail", "ejc_other_supplement_detail", "{\"orgId\":1,\"contractId\":80871,\"detailName\":\"增项\"}", "增项");
    }

    @Test
    void supplementPayPlan() throws Exception {
        crud("supplementPayPlan", "SupplementPayPlan", "ejc_other_contract_pay_plan", "{\"orgId\":1,\"contractId\":80871,\"payPlanName\":\"质保金\"}", "质保金");
    }

    /**
     * secondColumn is the text expected in cell 1 of the export's data row; each test passes the
     * name it put in the body.
     */
    private void crud(String mapping, String name, String table, String body, String secondColumn) throws Exception {
        // The wipe makes the counts below exact and keeps tests that share a table apart.
        jdbcTemplate.update("DELETE FROM " + table);
        // The planted row has no contract and sits in org 80801, so only the reference total of 2
        // should include it.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, org_id, dr) VALUES (80892, 1, 80801, 0)");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The id is made by the server and comes back in the data of the save answer.
        long id = com.alibaba.fastjson.JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        // Counting with tenant_id 1 checks that the row was stored under the caller's tenant.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE id = ? AND tenant_id = 1", Integer.class, id));
        // contractId comes back as the string "80871", so a string is compared.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/queryDetail?id=" + id)).andExpect(jsonPath("$.data.contractId").value("80871"));
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(id)));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The last row index is 1 because rows are zero-based: row 0 plus the single visible
            // row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals(secondColumn, workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
        // With pageSize 1 one record is returned while the total counts both rows.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/ref" + name + "Data?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // The deleted row is kept and marked with dr 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + table + " WHERE id = ?", Integer.class, id));
    }
}
