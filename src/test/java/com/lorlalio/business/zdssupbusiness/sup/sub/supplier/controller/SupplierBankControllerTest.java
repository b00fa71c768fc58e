package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierBankControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theBankReferenceIsAskedOfTheConstructionSideInTheCallersTenant() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/supplierBank/refSupplierBankBill'");
        mvc(SERVICE).perform(get(SERVICE, "/supplierBank/refSupplierBankData").param("pageNumber", "1").param("pageSize", "10")
                .param("condition", "{\"supplierId\":207911}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/supplierBank/refSupplierBankBill'"
                + " AND data LIKE '%tenantId%' AND data LIKE '%207911%'", Integer.class));
    }
}
