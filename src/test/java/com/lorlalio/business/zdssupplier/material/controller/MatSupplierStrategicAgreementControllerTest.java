/*
 * Saves a strategic agreement through the web endpoint and counts the modification records of type
 * mat written for the supplier, expecting exactly one. It then reads the agreement back by
 * supplier id and compares its memo with the one that was posted. The setup first clears every
 * earlier row of supplier 199201, so the count of one holds on each run.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A material supplier's strategic agreement is stored with a modification record and read back by
 * supplier; its ERP push (the ERP is outside) does not stop the save.
 */
class MatSupplierStrategicAgreementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void agreementIsStoredRecordedAndReadBySupplier() throws Exception {
        // The three deletes run before the inserts so that a rerun neither collides on id 199201
        // nor finds leftover modification records that would push the count above one.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 199201"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_strategic_agreement WHERE supplier_id = 199201"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_modify_record WHERE supplier_id = 199201"));
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, dr) VALUES (199201, 1, 'MS1992', '物资供应商1992', 0)"));

        mvc(SERVICE).perform(post(SERVICE, "/matSupplierStrategicAgreement/saveOrUpdate")
                        .content("{\"supplierId\":199201,\"memo\":\"年度战略\",\"employeeId\":199202}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only records with supplier_type mat are counted, so the one expected row must come from
        // the save above.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_modify_record WHERE supplier_id = 199201 AND supplier_type = 'mat'"), Integer.class));

        mvc(SERVICE).perform(get(SERVICE, "/matSupplierStrategicAgreement/queryDetailBySupplierId").param("supplierId", "199201"))
                .andExpect(jsonPath("$.data.memo").value("年度战略"));
    }

    /**
     * Qualifies each ejc_supplier_ table with the schema named after the current database plus
     * _zds. With a database named app, "DELETE FROM ejc_supplier_material" becomes "DELETE FROM
     * `app_zds`.ejc_supplier_material".
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
