/*
 * Runs one shared round trip of save, read, list, export, reference and delete against four
 * controllers of ejc-other-web, each given its mapping, entity name, table and JSON body. Before
 * each round the helper plants a row in a foreign org. The list and export answers count one row,
 * which shows the org filter, while the reference query counts two, which shows it is not filtered
 * by org.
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
 * The clause, clause change, clause history and settle fee controllers of the other contracts: a saved row is read
 * back, listed and exported for the caller's orgs, referenced by page and deleted.
 */
class OtherContractClauseControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-other-web";

    @BeforeEach
    void seed() {
        // Org 80801 hangs under 80800, not under org 1, where the saved rows go.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void otherContractClause() throws Exception {
        crud("otherContractClause", "OtherContractClause", "ejc_other_contract_clause", "{\"orgId\":1,\"contractId\":80871,\"clauseName\":\"付款\"}");
    }

    @Test
    void otherContractClauseChange() throws Exception {
        crud("otherContractClauseChange", "OtherContractClauseChange", "ejc_other_contract_clause_change",
                "{\"orgId\":1,\"contractId\":80871,\"clauseName\":\"付款\"}");
    }

    @Test
    void otherContractClauseHistory() throws Exception {
        crud("otherContractClauseHistory", "OtherContractClauseHistory", "ejc_other_contract_clause_history",
                "{\"orgId\":1,\"contractId\":80871,\"clauseName\":\"付款\"}");
    }

    @Test
    void otherSettleOther() throws Exception {
        crud("otherSettleOther", "OtherSettleOther", "ejc_other_settle_other", "{\"orgId\":1,\"settleId\":80881,\"feeName\":\"付款\"}");
    }

    /**
     * mapping is the URL prefix, name builds the ref...Data path, table is wiped and checked by
     * SQL directly, and body is the JSON that is saved.
     */
    private void crud(String mapping, String name, String table, String body) throws Exception {
        // Wiping the table first makes the counts below exact, whatever earlier runs left behind.
        jdbcTemplate.update("DELETE FROM " + table);
        // Row 80892 in org 80801 is the foreign row: only the reference query should return it.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, org_id, dr) VALUES (80892, 1, 80801, 0)");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The server assigns the new id, so it is read from the data of the save answer.
        long id = com.alibaba.fastjson.JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        // The tenant_id filter shows the saved row took tenant 1 from the caller.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE id = ? AND tenant_id = 1", Integer.class, id));
        // Ids come back as JSON strings, so the expected values are strings.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/queryDetail?id=" + id)).andExpect(jsonPath("$.data.orgId").value("1"));
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(id)));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 1 means row 0 plus one data row. Cell 1 of that data
            // row holds the name sent in the body.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("付款", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
        // With pageSize 1 only one record comes back, though the total of 2 includes the foreign
        // row.
        mvc(SERVICE).perform(get(SERVICE, "/" + mapping + "/ref" + name + "Data?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // Delete is logical: the row stays and its dr becomes 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + table + " WHERE id = ?", Integer.class, id));
    }
}
