package com.lorlalio.business.zdssupplier.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A material supplier is stored in the caller's tenant and listed there; a second one with the same name is refused.
 */
class MatSupplierControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void supplierIsStoredListedAndNotStoredTwice() throws Exception {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE name = '物资供应商199'"));
        String supplier = "{\"code\":\"MS199\",\"name\":\"物资供应商199\",\"socialCreditCode\":\"91199000000000199X\",\"type\":\"1\"}";
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/saveOrUpdate").content(supplier))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.code").value("MS199"));
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material WHERE name = '物资供应商199' AND tenant_id = 1 AND dr = 0"), Integer.class));

        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/queryList").content("{\"params\":{\"code\":{\"type\":\"eq\",\"value\":\"MS199\"}}}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].socialCreditCode").value("91199000000000199X"));

        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/saveOrUpdate").content(supplier.replace("MS199", "MS199B")))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material WHERE name = '物资供应商199'"), Integer.class));
    }

    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
