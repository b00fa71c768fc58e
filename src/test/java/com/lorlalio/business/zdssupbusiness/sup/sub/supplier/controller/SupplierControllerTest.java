/*
 * Reads a locally kept file by its source id, then asks the company side for this tenant's
 * subcontractor archive and contract sync. Last, it removes the third-system link and expects the
 * archive query to be refused. The link row and the archive row are shared with other tests in the
 * database. So they are written with INSERT IGNORE or REPLACE and removed at the end.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aFileKeptHereIsViewedAndTheArchiveAndContractSyncAreAskedOfTheCompanySide() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (92070401, 1, 'a.pdf', 'x/a.pdf', 92070400, 'EJCBT202404000001', 'personFile', 0)");
        // fileId is the attachment's source_id; the answer ends with the attachment's own id.
        mvc(SERVICE).perform(get(SERVICE, "/supplier/queryFileByFileId").param("fileId", "92070400"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data", endsWith("92070401")));
        // the company side (openapi/supplier/queryDetailBill) answers the subcontractor of this coordination tenant
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // INSERT IGNORE leaves the link row in place if another test already put it there.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub (id, tenant_id, name, tenant, dr) VALUES (92168221, 1, '分包商档案', 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplier/queryDetail")).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.name").value("分包商档案"));
        // zdsmaterial (openapi/subContract/syncSupplierContracts) finds the subcontractor of this tenant
        mvc(SERVICE).perform(post(SERVICE, "/supplier/syncSupplierContracts")).andExpect(jsonPath("$.code").value(0));
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_sub WHERE id = 92168221");
        // with no link to the company side the archive query is refused
        jdbcTemplate.update("DELETE FROM ejc_usercenter_third_system WHERE code = 'ejc-business'");
        mvc(SERVICE).perform(get(SERVICE, "/supplier/queryDetail")).andExpect(jsonPath("$.msg").value("查询分包供应商档案失败"));
    }
}
