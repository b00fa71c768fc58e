/*
 * Checks that the bank reference is answered from company-side bank rows. It also checks that the
 * request recorded in data_push_stub carries a tenant id and the caller's supplier id.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierBankControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theBankReferenceIsAskedOfTheConstructionSideInTheCallersTenant() throws Exception {
        // The 'ejc-business' link row is put back here, since other tests delete it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // Clearing earlier pushes lets the count below be exactly 1.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/supplierBank/refSupplierBankBill'");
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub (id, tenant_id, name, tenant, dr) VALUES (92168241, 1, '开户分包商', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub_bank (id, tenant_id, supplier_id, bank_number, dr) VALUES (92168242, 1, 92168241, '6222-92168242', 0)");
        // The filter picks the record by id, so other bank rows in the answer do not matter.
        mvc(SERVICE).perform(get(SERVICE, "/supplierBank/refSupplierBankData").param("pageNumber", "1").param("pageSize", "10")
                .param("condition", "{\"supplierId\":207911}")).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records[?(@.id == '92168242')].bankNumber").value("6222-92168242"));
        // Only the supplier row is removed; the bank row stays for REPLACE to overwrite.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_sub WHERE id = 92168241");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/supplierBank/refSupplierBankBill'"
                + " AND data LIKE '%tenantId%' AND data LIKE '%207911%'", Integer.class));
    }
}
