/*
 * Runs the settle detail controller of ejc-other-web end to end. A save without a code gets one
 * from the seeded rule, and a second save of the same id keeps it. List, export, reference and
 * delete are then run against that row. Row 8751 in org 8701 sits beside it, so list and export
 * (one row) can be told apart from the reference query (two rows).
 */
package com.lorlalio.business.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Other settlement details: a new row is coded by its rule, read back, listed and exported for the
 * caller's orgs, referenced by page and deleted; an update keeps its code.
 */
class OtherSettleDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-other-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (8701, 1, 'ORG8701', '外单位', 8700, 1, 0)");
        // The expected code prefix CGDD comes from this rule, stored under the code
        // Invoice_Open_Apply_Code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // Wiped and seeded again so the totals below are exact. Org 8701 has parent 8700, which is
        // not org 1.
        jdbcTemplate.update("DELETE FROM ejc_other_settle_detail");
        jdbcTemplate.update("INSERT INTO ejc_other_settle_detail (id, tenant_id, code, org_id, dr) VALUES (8751, 1, 'X1', 8701, 0)");
    }

    @Test
    void aNewDetailIsCodedListedExportedAndDeleted() throws Exception {
        // No code is sent, so the server has to make one.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/otherSettleDetail/saveOrUpdate").content("{\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject data = JSONObject.parseObject(saved).getJSONObject("data");
        long id = data.getLongValue("id");
        String code = data.getString("code");
        assertEquals(true, code.startsWith("CGDD"));
        // Resaving with the id and the same code must not draw a new one. Both the answer and the
        // stored row keep the first code.
        mvc(SERVICE).perform(post(SERVICE, "/otherSettleDetail/saveOrUpdate").content("{\"id\":" + id + ",\"orgId\":1,\"code\":\"" + code + "\"}"))
                .andExpect(jsonPath("$.data.code").value(code));
        assertEquals(code, jdbcTemplate.queryForObject("SELECT code FROM ejc_other_settle_detail WHERE id = ? AND tenant_id = 1", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/otherSettleDetail/queryDetail?id=" + id)).andExpect(jsonPath("$.data.code").value(code));
        mvc(SERVICE).perform(post(SERVICE, "/otherSettleDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(id)));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/otherSettleDetail/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // In this export the code is in the first column, cell 0 of data row 1.
            assertEquals(code, workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
        // The reference total of 2 includes row 8751 of the foreign org. pageSize 1 still limits
        // the records to one.
        mvc(SERVICE).perform(get(SERVICE, "/otherSettleDetail/refOtherSettleDetailData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/otherSettleDetail/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // Delete only marks the row, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_other_settle_detail WHERE id = ?", Integer.class, id));
    }
}
