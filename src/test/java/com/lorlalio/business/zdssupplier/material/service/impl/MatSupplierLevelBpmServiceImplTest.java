/*
 * Drives a material supplier grade-adjustment bill through the workflow callback endpoints and
 * checks the database between calls. It registers the bill type under the "matSupplierLevel"
 * service name and seeds a supplier with its current grade. It also seeds a level bill with
 * bill_state 2 that carries the old and new grade names. It posts the after-approval callback,
 * reads the supplier's grade back, and then expects the withdrawal callback on the same bill to
 * fail.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * 199's level hook (bean "matSupplierLevel"): an approved grade adjustment becomes the supplier's grade; it is never withdrawn.
 */
class MatSupplierLevelBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Rewrites every "ejc_supplier_" prefix to `<current database>_zds`.ejc_supplier_, so with
     * database "app" the table becomes `app_zds`.ejc_supplier_material; it runs one SELECT
     * DATABASE() per call.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void anApprovedAdjustmentGivesTheSupplierItsGradeAndIsNeverWithdrawn() throws Exception {
        // The bill type lives in the default schema, so zds is not applied; INSERT IGNORE lets a
        // rerun pass over the fixed id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91990001, 1, 'ZDS_MAT_SUPPLIER_LEVEL', '物资供应商等级调整', 'matSupplierLevel', 0)");
        // Old rows with the fixed ids are removed first, so the plain INSERTs below don't fail on
        // a rerun.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 91990002"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_level WHERE id = 91990003"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, company_grade, dr)"
                + " VALUES (91990002, 1, 'WZ01', '钢材厂', '临时', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_level (id, tenant_id, supplier_id, bill_code, bill_state,"
                + " before_company_grade_name, company_grade_name, dr) VALUES (91990003, 1, 91990002, 'DJ-1', 2, '临时', 'A级', 0)"));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_MAT_SUPPLIER_LEVEL&billId=91990003&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The grade is checked only after the approval call returned code 0, because that callback
        // writes the new grade onto the supplier.
        assertEquals("A级", jdbcTemplate.queryForObject(zds("SELECT company_grade FROM ejc_supplier_material WHERE id = 91990002"), String.class));

        // This is the same bill on the withdrawal hook: after approval it must answer code 1 with
        // the fixed refusal message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZDS_MAT_SUPPLIER_LEVEL&billId=91990003&state=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据无法撤回！"));
    }
}
