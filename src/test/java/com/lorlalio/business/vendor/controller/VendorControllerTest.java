/*
 * Exercises the vendor endpoints against ejc_equipment_vendor, using rows whose names begin with
 * '186' so each run touches only its own data. The seed gives tenant 1 vendor 18601 and tenant 2
 * vendor 18603, and the list and export tests rely on the tenant 2 row being left out. Saving a
 * new vendor depends on a CSMATERIAL_VENDOR bill-code rule: one test inserts that rule and another
 * deletes it, and each checks the table afterwards.
 */
package com.lorlalio.business.vendor.controller;

import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.vendor.VendorTestSupport;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The vendors of ejc-vendor-web are the equipment vendors (ejc_equipment_vendor). */
class VendorControllerTest extends VendorTestSupport {

    private static final String TABLE = "ejc_equipment_vendor";

    @BeforeEach
    void seed() {
        // Deleting by the '186' name prefix clears rows left by earlier tests, including vendors
        // created by saveOrUpdate, before the fixed ids are inserted again.
        jdbcTemplate.update("DELETE FROM " + TABLE + " WHERE name LIKE '186%'");
        jdbcTemplate.update("INSERT INTO " + TABLE + " (id, tenant_id, dr, code, name) VALUES"
                + " (18601, 1, 0, 'V186-1', '186供应商甲'), (18603, 2, 0, 'V186-3', '186供应商丙')");
    }

    @Test
    void saveOrUpdateStoresTheVendorWithACodeOfItsRule() throws Exception {
        // INSERT IGNORE leaves any row with the same key untouched, so the test can run whether or
        // not the rule already exists; 'GYS' is the prefix the generated code is checked against.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18699, 1, 'CSMATERIAL_VENDOR', 'GYS', 3, 0)");
        ok(post(SERVICE, "/vendor/saveOrUpdate").content("{\"name\":\"186供应商新\"}"));
        assertTrue(jdbcTemplate.queryForObject("SELECT code FROM " + TABLE + " WHERE name = '186供应商新'", String.class).startsWith("GYS"));
    }

    @Test
    void saveOrUpdateOfANewVendorFailsAndStoresNothingWithoutItsCodeRule() throws Exception {
        // With every CSMATERIAL_VENDOR rule removed, the save must answer a non-zero code and
        // leave no row behind, so a failure has to stop the save before anything is written.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE rule_code = 'CSMATERIAL_VENDOR'");
        mvc(SERVICE).perform(post(SERVICE, "/vendor/saveOrUpdate").content("{\"name\":\"186供应商新\"}")).andExpect(jsonPath("$.code").value(not(0)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + TABLE + " WHERE name = '186供应商新'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheVendor() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/vendor/queryDetail?id=18601")).andExpect(jsonPath("$.data.name").value("186供应商甲"));
    }

    @Test
    void deleteMarksTheVendorDeleted() throws Exception {
        assertDeleted("/vendor/delete", TABLE);
    }

    @Test
    void queryListAnswersTheVendorsOfTheCallersTenantMatchingTheSearchText() throws Exception {
        // The search text matches both seeded names, yet only V186-1 comes back, which is expected
        // because 18603 belongs to tenant 2.
        mvc(SERVICE).perform(post(SERVICE, "/vendor/queryList").content("{\"searchText\":\"186供应商\",\"fuzzyFields\":[\"name\"]}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("V186-1"));
    }

    @Test
    void excelExportWritesTheVendorsOfTheCallersTenant() throws Exception {
        List<String> codes = exported("/vendor/excelExport");
        // Other vendors may also be exported, so the test checks containment instead of equality:
        // the tenant 1 code must appear and the tenant 2 code must not.
        assertTrue(codes.contains("V186-1") && !codes.contains("V186-3"));
    }

    @Test
    void refVendorDataAnswersTheVendorOfTheSearchObject() throws Exception {
        // searchObject travels as a JSON string parameter; the code V186-1 narrows the page to the
        // single tenant 1 vendor.
        mvc(SERVICE).perform(get(SERVICE, "/vendor/refVendorData").param("pageNumber", "1").param("pageSize", "10")
                        .param("searchObject", "{\"code\":\"V186-1\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("186供应商甲"));
    }
}
