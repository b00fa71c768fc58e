/*
 * Saves a strategic agreement for a seeded subcontractor and reads it back by supplier id. It then
 * checks the modification record the save wrote. The supplier code and type come from the
 * subcontractor row, and the modification type is the sub strategic-agreement name.
 * before_modify_data is null on this first save, because earlier agreements for the supplier were
 * deleted.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SupplierStrategicAgreementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        // Sends supplier tables to the current database's "_zds" schema.
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void anAgreementIsSavedWithAModificationRecordOfTheSupplier() throws Exception {
        // Employee 1 lives in the default schema; INSERT IGNORE keeps it across reruns.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 19981"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_strategic_agreement WHERE supplier_id = 19981"));
        // queryForMap below throws on zero or several rows, so old records for this supplier are
        // cleared first.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_modify_record WHERE supplier_id = 19981"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, dr) VALUES (19981, 1, 'FB09', '九分包', 0)"));

        mvc(SERVICE).perform(post(SERVICE, "/supplierStrategicAgreement/saveOrUpdate")
                        .content("{\"supplierId\":19981,\"limitMny\":500000,\"memo\":\"三年协议\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The read-back must return the memo and the limitMny of 500000 as sent.
        mvc(SERVICE).perform(get(SERVICE, "/supplierStrategicAgreement/queryDetailBySupplierId").param("supplierId", "19981"))
                .andExpect(jsonPath("$.data.memo").value("三年协议"))
                .andExpect(jsonPath("$.data.limitMny").value(500000));
        // Exactly one record is expected for supplier 19981; with nothing saved before, its
        // before-data stays null.
        Map<String, Object> record = jdbcTemplate.queryForMap(zds("SELECT supplier_code, supplier_type, modify_type_name, before_modify_data"
                + " FROM ejc_supplier_modify_record WHERE supplier_id = 19981"));
        assertEquals("FB09", record.get("supplier_code"));
        assertEquals("sub", record.get("supplier_type"));
        assertEquals("分包-战略协议调整", record.get("modify_type_name"));
        assertEquals(null, record.get("before_modify_data"));
    }
}
