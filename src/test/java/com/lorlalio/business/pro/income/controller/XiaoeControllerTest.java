/*
 * Calls the xiaoe endpoints for bill 114780 and then exports selected risk agent rows to a
 * spreadsheet. The export is read back with Apache POI to check which rows and cells it holds.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

class XiaoeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void aReviewIsHandedToTheReviewSystemAndItsAgentsAreExported() throws Exception {
        // getToken must return a non-empty token in data.
        mvc(SERVICE).perform(get(SERVICE, "/xiaoe/getToken")).andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").isNotEmpty());
        mvc(SERVICE).perform(get(SERVICE, "/xiaoe/openXiaoe?billId=114780")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/xiaoe/uploadOpinion?billId=114780")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/xiaoe/contractPartCompare?billId=114780")).andExpect(jsonPath("$.code").value(0));

        // Removes both ids first, so the insert below does not fail with a duplicate key on a
        // rerun.
        jdbcTemplate.update("DELETE FROM ejc_income_risk_identifi_agent WHERE id IN (114781, 114782)");
        jdbcTemplate.update("INSERT INTO ejc_income_risk_identifi_agent (id, tenant_id, risk_level, risk_context, improve_suggest, dr) VALUES"
                + " (114781, 1, '高', '付款条件不明', '写明节点', 0), (114782, 1, '低', '其他', '无', 0)");
        // Only 114781 is asked for, so the low-level row 114782 must not appear in the file.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/xiaoe/exportAgentList").content("[\"114781\"]"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based: 1 means a header row plus one data row.
            assertEquals(1, sheet.getLastRowNum());
            // Column index 2 of the data row holds risk_context from row 114781.
            assertEquals("付款条件不明", sheet.getRow(1).getCell(2).getStringCellValue());
        }
    }
}
