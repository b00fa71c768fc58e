/*
 * Covers save, detail, delete, list and export of risk correction steps, checking each one through
 * the JSON answer or the detail table. The fixture empties the table and adds three steps, two for
 * tenant 1 and one for tenant 2, so the list and export counts show that another tenant's rows are
 * left out.
 */
package com.lorlalio.business.progress.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 风险整改明细: the correction steps of a risk.
 */
class RiskCorrectionDetailControllerTest extends ServiceTestSupport {

    /**
     * Requests go to the progress web service.
     */
    static final String SERVICE = "ejc-zjkjprogress-web";

    @BeforeEach
    void seed() {
        // Emptied so the counts below see only the fixture rows and the steps saved during the
        // test.
        jdbcTemplate.update("DELETE FROM ejc_progress_risk_correction_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 1503 belongs to tenant 2; it is the row that the list and the export leave out.
        jdbcTemplate.update("INSERT INTO ejc_progress_risk_correction_detail (id, tenant_id, risk_id, risk_setp, handle_status, employee_name, dr)"
                + " VALUES (1501, 1, 90, '整改', '1', '张三', 0), (1502, 1, 90, '复查', '2', '李四', 0), (1503, 2, 91, '整改', '1', '王五', 0)");
    }

    @Test
    void saveOrUpdateStoresTheStep() throws Exception {
        // finishTime goes in, and comes back, as a plain date string.
        mvc(SERVICE).perform(post(SERVICE, "/riskCorrectionDetail/saveOrUpdate")
                .content("{\"riskId\":92,\"riskSetp\":\"销项\",\"finishTime\":\"2024-05-06\"}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty()).andExpect(jsonPath("$.data.finishTime").value("2024-05-06"));
        // riskId 92 has no fixture rows, so this query finds only the saved step.
        assertEquals("销项", jdbcTemplate.queryForObject("SELECT risk_setp FROM ejc_progress_risk_correction_detail WHERE risk_id = 92", String.class));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneStep() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/riskCorrectionDetail/queryDetail?id=1502")).andExpect(jsonPath("$.data.employeeName").value("李四"));
        // Soft delete: dr turns to 1 and the row stays.
        mvc(SERVICE).perform(post(SERVICE, "/riskCorrectionDetail/delete").content("[{\"id\":\"1502\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_progress_risk_correction_detail WHERE id = 1502", Integer.class));
    }

    @Test
    void queryListAndExcelExportAnswerTheCallersTenant() throws Exception {
        // The total of 2 is the two tenant-1 steps.
        mvc(SERVICE).perform(post(SERVICE, "/riskCorrectionDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/riskCorrectionDetail/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means the header in row 0 and the two tenant-1
            // steps in rows 1 and 2; the empty filter exports everything the caller sees.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
