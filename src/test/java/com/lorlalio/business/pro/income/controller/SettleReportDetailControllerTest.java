/*
 * Runs a settle report detail through save, list and delete against an emptied table. It checks
 * that the server adds tenant 1 to the saved row, that list ids come back as strings, and that
 * delete only marks the row with dr.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SettleReportDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void savedDetailsAreListedAndDeleted() throws Exception {
        // Empties the table, so the list total counts only the row saved here.
        jdbcTemplate.update("DELETE FROM ejc_income_settle_report_detail");
        mvc(SERVICE).perform(post(SERVICE, "/settleReportDetail/saveOrUpdate").content("{\"orgId\":\"114\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The request gave no tenant, yet the stored row has tenant_id 1.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_settle_report_detail WHERE org_id = 114 AND tenant_id = 1", Long.class);
        // The stored org id 114 comes back as the string "114".
        mvc(SERVICE).perform(post(SERVICE, "/settleReportDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].orgId").value("114"));
        mvc(SERVICE).perform(post(SERVICE, "/settleReportDetail/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // After the delete the row still exists, now with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_income_settle_report_detail WHERE id = ?", Integer.class, id));
    }
}
