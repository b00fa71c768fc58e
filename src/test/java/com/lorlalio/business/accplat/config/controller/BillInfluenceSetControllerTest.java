/*
 * Tests the bill influence settings of ejc-accplat-web, each linking a bill type to an influence
 * and a column expression. Every test starts from two settings: 2311 for bill type 77 (SUB_SETTLE)
 * and 2312 for 78 (PRODUCTION), both on influence 2301. The tests then call save, detail, delete,
 * list, export or reference paging and check the answer or the stored rows.
 */
package com.lorlalio.business.accplat.config.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BillInfluenceSetControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-accplat-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_accplat_bill_influence_set");
        // Both rows share influence 2301, so the duplicate check can be seen per bill type. Type
        // 77 already has 2301, while 2302 is still free for it.
        jdbcTemplate.update("INSERT INTO ejc_accplat_bill_influence_set (id, tenant_id, bill_type_id, bill_type_code, influence_id, column_expression, dr) VALUES"
                + " (2311, 1, 77, 'SUB_SETTLE', 2301, 'projectType', 0), (2312, 1, 78, 'PRODUCTION', 2301, 'projectType', 0)");
    }

    @Test
    void saveOrUpdateStoresTheSetting() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/saveOrUpdate")
                .content("{\"billTypeId\":77,\"billTypeCode\":\"SUB_SETTLE\",\"influenceId\":2302,\"columnExpression\":\"supplierType\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("supplierType", jdbcTemplate.queryForObject("SELECT column_expression FROM ejc_accplat_bill_influence_set"
                + " WHERE bill_type_id = 77 AND influence_id = 2302 AND tenant_id = 1", String.class));
    }

    @Test
    void saveOrUpdateRefusesAnInfluenceTheBillTypeHasAlreadyButLetsTheSettingItselfChange() throws Exception {
        // A new setting (no id) for bill type 77 and influence 2301 collides with row 2311 and is
        // expected to be refused. The same pair sent with id 2311 is an edit of that row and is
        // accepted. The count then stays at two, showing no row was added.
        mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/saveOrUpdate")
                .content("{\"billTypeId\":77,\"billTypeCode\":\"SUB_SETTLE\",\"influenceId\":2301,\"columnExpression\":\"x\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该影响因素已被关联！"));
        mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/saveOrUpdate")
                .content("{\"id\":\"2311\",\"billTypeId\":77,\"billTypeCode\":\"SUB_SETTLE\",\"influenceId\":2301,\"columnExpression\":\"projectKind\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("projectKind", jdbcTemplate.queryForObject("SELECT column_expression FROM ejc_accplat_bill_influence_set WHERE id = 2311", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_accplat_bill_influence_set", Integer.class));
    }

    @Test
    void queryDetailAnswersTheSetting() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/billInfluenceSet/queryDetail?id=2312")).andExpect(jsonPath("$.data.billTypeCode").value("PRODUCTION"));
    }

    @Test
    void deleteMarksTheSettingsDeleted() throws Exception {
        // The id goes as a string inside a list. Deleting is expected to set dr to 1 rather than
        // remove the row, which is why the row can still be read.
        mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/delete").content("[{\"id\":\"2311\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_accplat_bill_influence_set WHERE id = 2311", Integer.class));
    }

    @Test
    void queryListAnswersTheSettingsOfTheBillType() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/queryList")
                .content("{\"params\":{\"billTypeCode\":{\"type\":\"eq\",\"value\":\"PRODUCTION\"}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("2312"));
    }

    @Test
    void excelExportWritesTheSettings() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/billInfluenceSet/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero based, so 2 fits one header row followed by the two seeded
            // settings.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refBIllInfluenceSetDataAnswersTheAskedPage() throws Exception {
        // With a page size of 1, page 2 holds the second of the two settings: a total of 2 and one
        // record.
        mvc(SERVICE).perform(get(SERVICE, "/billInfluenceSet/refBIllInfluenceSetData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
