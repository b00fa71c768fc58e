/*
 * Saves a supplier's major-scale list in one call that adds a new row and marks the existing row
 * "del". It then checks that only the new row is left with dr = 0. It also checks that a
 * modification record of type 'sub' was written, carrying the supplier code from the seeded
 * subcontractor. Last, it calls the push-to-ERP endpoint for the same supplier and expects code 0.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierMajorScaleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        // Prefixes supplier tables with the current database name plus "_zds"; other tables are
        // left in the default schema.
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void aListOfScalesIsSavedTheRowsMarkedDelGoAndTheChangeIsRecorded() throws Exception {
        // Employee 1 is seeded in the default schema with INSERT IGNORE, so reruns keep the
        // existing row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 19991"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_major_scale WHERE supplier_id = 19991"));
        // Old modification records are cleared, because the queryForObject below throws if more
        // than one row matches.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_modify_record WHERE supplier_id = 19991"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, dr) VALUES (19991, 1, 'FB19', '十九分包', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_major_scale (id, tenant_id, supplier_id, erp_major_name, dr)"
                + " VALUES (19993, 1, 19991, '钢结构', 0)"));

        // The first item has no id and is added; the second names row 19993 with rowState "del"
        // and must stop counting as dr = 0.
        mvc(SERVICE).perform(post(SERVICE, "/supplierMajorScale/saveOrUpdateList").content("[{\"supplierId\":19991,"
                        + "\"erpMajorName\":\"土建\",\"erpMajorScale\":2},{\"id\":19993,\"supplierId\":19991,\"erpMajorName\":\"钢结构\",\"rowState\":\"del\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject fails unless exactly one live row remains, so this also proves that the
        // "del" row was taken out.
        assertEquals("土建", jdbcTemplate.queryForObject(zds("SELECT erp_major_name FROM ejc_supplier_sub_major_scale"
                + " WHERE supplier_id = 19991 AND dr = 0"), String.class));
        // The request never sends "FB19"; the code must come from the seeded ejc_supplier_sub row.
        assertEquals("FB19", jdbcTemplate.queryForObject(zds("SELECT supplier_code FROM ejc_supplier_modify_record"
                + " WHERE supplier_id = 19991 AND supplier_type = 'sub'"), String.class));

        mvc(SERVICE).perform(get(SERVICE, "/supplierMajorScale/pushMajorScaleErp").param("supplierId", "19991"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
