/*
 * Calls the material supplier endpoints in one ordered run. A file attachment is read by its
 * source id. The contract sync is tried before and after a supplier row exists in the sibling _zds
 * schema. Last, the archive query is tried after the third-system link row is removed.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MatSupplierControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aFileKeptHereIsViewedTheSuppliersContractsSyncedAndTheArchiveRefusedWithoutALink() throws Exception {
        // INSERT IGNORE keeps a row left from an earlier run instead of failing on the id. The
        // fileId passed below is this row's source_id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (92078501, 1, 'b.pdf', 'x/b.pdf', 92078500, 'EJCBT202404000001', 'personFile', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/matSupplier/queryFileByFileId").param("fileId", "92078500"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data", endsWith("92078501")));
        // zdsmaterial (openapi/contract/syncSupplierContracts) pushes the effective orders of the supplier of this tenant again
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // No supplier row for tenant 1 exists yet, so the sync answers the failure message. The
        // REPLACE below makes the next call succeed.
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/syncSupplierContracts")).andExpect(jsonPath("$.msg").value("操作失败！"));
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material (id, tenant_id, name, tenant, dr) VALUES (92168231, 1, '物资商档案', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/syncSupplierContracts")).andExpect(jsonPath("$.code").value(0));
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material WHERE id = 92168231");
        // Other tests put this link row back with INSERT IGNORE.
        jdbcTemplate.update("DELETE FROM ejc_usercenter_third_system WHERE code = 'ejc-business'");
        mvc(SERVICE).perform(get(SERVICE, "/matSupplier/queryDetail")).andExpect(jsonPath("$.msg").value("查询分包供应商档案失败"));
    }
}
