/*
 * Seeds two material suppliers in the _zds schema, then asks the API for them twice: once by a
 * list of names and once by coordination tenant.
 */
package com.lorlalio.business.zdssupplier.material.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * IMatSupplierApi's getAllByNames and getByTenantId: the material suppliers of the given names, and the one of a
 * coordination tenant.
 */
class MatSupplierApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void theSuppliersOfTheNamesAndOfATenantAreAnswered() throws Exception {
        // Backquoted name of the schema that holds the supplier tables, which is the current
        // database's name plus _zds.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // REPLACE INTO overwrites the rows a previous run left. Only the first row carries tenant
        // 92168479, so the tenant lookup must return it.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_material (id, tenant_id, name, tenant, dr)"
                + " VALUES (92168471, 1, '物资商92168471', 92168479, 0), (92168472, 1, '物资商92168472', NULL, 0)");
        // Of the three names, the last matches no row, so two suppliers come back.
        mvc(SERVICE).perform(post(SERVICE, "/api/matSupplierApi/getAllByNames").content("[\"物资商92168471\",\"物资商92168472\",\"无此供应商\"]"))
                .andExpect(jsonPath("$.data.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/api/matSupplierApi/getByTenantId").param("tenantId", "92168479"))
                .andExpect(jsonPath("$.data.name").value("物资商92168471"));
    }
}
