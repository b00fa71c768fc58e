/*
 * Seeds two linkers of one supplier and one entrust row from the first linker to the second, then
 * queries the linker API four ways: by caller user and tenant, by mobile phone, by source ids and
 * by ids. The caller query must list the caller's own linker first, then the linker named as
 * entrust_id on that linker's entrust row. An id with no linker must answer code 1.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SubLinkerApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        // Rewrites supplier table names to the current database's "_zds" schema.
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void theCallersLinkerComesFirstThenTheLinkersThatEntrustedIt() throws Exception {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE supplier_id = 19921"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_entrust WHERE supplier_id = 19921"));
        // Both linkers share tenant 19920; linker 19931 has sup_user_id 19941, and linker 19932
        // has 19942.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, name, mobile_link_phone, source_id,"
                + " tenant, sup_user_id, date_type, dr) VALUES (19931, 1, 19921, '王五', '13900000001', 'S1', 19920, 19941, 0, 0),"
                + " (19932, 1, 19921, '赵六', '13900000002', 'S2', 19920, 19942, 0, 0)"));
        // The entrust row ties linker 19931 (linker_id) to linker 19932 (entrust_id).
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_entrust (id, tenant_id, supplier_id, linker_id, entrust_id, entrust_name, dr)"
                + " VALUES (19951, 1, 19921, 19931, 19932, '赵六', 0)"));

        // supUserId 19941 with tenant 19920 matches linker 19931; its entrust row adds 19932, so
        // two entries come back in that order.
        mvc(SERVICE).perform(get(SERVICE, "/api/subLinkerApi/getEntrustUserIdAndTenant").param("supUserId", "19941").param("tenantId", "19920"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].name").value("王五"))
                .andExpect(jsonPath("$.data[1].name").value("赵六"));
        // Each seeded phone number is unique, so the lookup returns the single linker 19932.
        mvc(SERVICE).perform(get(SERVICE, "/api/subLinkerApi/getByMobileLinkPhone").param("mobileLinkPhone", "13900000002"))
                .andExpect(jsonPath("$.data.id").value(19932));
        // The body is a JSON array of source ids; "S1" matches only linker 19931, whose supUserId
        // is 19941.
        mvc(SERVICE).perform(post(SERVICE, "/api/subLinkerApi/getBySourceIds").content("[\"S1\"]"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].supUserId").value(19941));
        // No linker has id 19999, and the call must answer code 1 rather than an empty list.
        mvc(SERVICE).perform(post(SERVICE, "/api/subLinkerApi/queryLinkerByIds").content("[19999]"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
