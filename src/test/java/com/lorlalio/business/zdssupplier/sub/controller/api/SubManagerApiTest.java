/*
 * Seeds one project manager row directly in the supplier schema and looks it up two ways: by
 * source id and by id. Each value is sent as a bare JSON number in the request body.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SubManagerApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void aManagerIsFoundByItsSourceIdAndById() throws Exception {
        // Builds the fully qualified table name once, in the current database's "_zds" schema.
        String table = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_sub_project_manager";
        // Only id 19961 is deleted, so other managers of supplier 19921 are left alone.
        jdbcTemplate.update("DELETE FROM " + table + " WHERE id = 19961");
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, supplier_id, project_manager_name, source_id, dr)"
                + " VALUES (19961, 1, 19921, '钱七', 19962, 0)");
        // The source id 19962 differs from the row id, so this proves the lookup goes by
        // source_id.
        mvc(SERVICE).perform(post(SERVICE, "/api/subManager/getBySourceId").content("19962"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.projectManagerName").value("钱七"));
        mvc(SERVICE).perform(post(SERVICE, "/api/subManager/getById").content("19961"))
                .andExpect(jsonPath("$.data.supplierId").value(19921));
    }
}
