/*
 * Calls two ERP lookup endpoints of ejc-zdssupplier-web against rows seeded in zds_erp_stub_row,
 * and checks that only the matching rows are answered as one page. Rows are keyed by list name and
 * sid, and each row's JSON body holds the fields that are filtered on. cleanUp removes the four
 * fixed ids after each test.
 */
package com.lorlalio.business.zdssupplier.erp.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The supplier levels and status reasons come from the ERP (its stand-in): those asked for, as one page.
 */
class ErpInterfaceInvokeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @AfterEach
    void cleanUp() {
        // Removes the rows of both tests, whichever of them ran.
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id IN (92069201, 92069202, 92069203, 92069204)");
    }

    @Test
    void theErpsLevelsOfATypeAreListed() throws Exception {
        // Two CompanyLevel rows differ only in type, so asking for type 1 must drop the second
        // one.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES"
                + " (92069201, 'CompanyLevel', 'LV-1', '{\"C_SD_CompanyLevelOID\":\"LV-1\",\"Title\":\"合格\",\"type\":\"1\"}'),"
                + " (92069202, 'CompanyLevel', 'LV-2', '{\"C_SD_CompanyLevelOID\":\"LV-2\",\"Title\":\"优秀\",\"type\":\"2\"}')");
        // A total of 1 and the first record's Title show that the type filter was applied to the
        // body's "type" field.
        mvc(SERVICE).perform(get(SERVICE, "/erpInterfaceInvoke/erpCompanyLevel").param("type", "1"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].Title").value("合格"));
    }

    @Test
    void theStatusReasonsAreThoseOfTheStateAskedFor() throws Exception {
        // Both reason rows have type 1 and differ only in CompanyStateSid, so the state parameter
        // alone has to pick between them.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES"
                + " (92069203, 'CompanyStatusReson', 'RS-1', '{\"CompanyStateSid\":\"ST-1\",\"Title\":\"整改\",\"type\":\"1\"}'),"
                + " (92069204, 'CompanyStatusReson', 'RS-2', '{\"CompanyStateSid\":\"ST-2\",\"Title\":\"失信\",\"type\":\"1\"}')");
        mvc(SERVICE).perform(get(SERVICE, "/erpInterfaceInvoke/erpStateModifyReasonType").param("type", "1").param("CompanyStateSid", "ST-1"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].Title").value("整改"));
    }
}
