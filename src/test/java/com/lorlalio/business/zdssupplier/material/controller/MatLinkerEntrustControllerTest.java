/*
 * Covers batch entrusts on /matLinkerEntrust of ejc-zdssupplier-web. Linker 199011 entrusts two
 * linkers, and both are stored in tenant 1 and listed. Another linker's attempt to entrust one of
 * them again is refused by name. clean removes supplier 199001's entrusts before each test, and
 * zds qualifies only ejc_supplier_ tables.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A material supplier's linker entrusts other linkers of the same supplier; a linker already entrusted is refused.
 */
class MatLinkerEntrustControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @BeforeEach
    void clean() {
        // Deletes only supplier 199001's entrusts, so the counts below see just this test's rows.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_entrust WHERE supplier_id = 199001"));
    }

    @Test
    void entrustedLinkersAreStoredListedAndNotEntrustedTwice() throws Exception {
        // One batch from linker 199011 with two entrusted linkers, 199012 and 199013.
        String batch = "[{\"supplierId\":199001,\"linkerId\":199011,\"entrustId\":199012,\"entrustName\":\"张三\"},"
                + "{\"supplierId\":199001,\"linkerId\":199011,\"entrustId\":199013,\"entrustName\":\"李四\"}]";
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerEntrust/saveOrUpdateBatch").content(batch))
                .andExpect(jsonPath("$.code").value(0));
        // tenant_id is not in the request, but the rows are stored with tenant 1.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material_linker_entrust WHERE supplier_id = 199001 AND linker_id = 199011 AND tenant_id = 1"), Integer.class));
        // queryList answers a plain list ($.data.length()), not a page.
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerEntrust/queryList").content("{\"params\":{\"linkerId\":{\"type\":\"eq\",\"value\":199011}}}"))
                .andExpect(jsonPath("$.data.length()").value(2));
        // A different linker, 199014, still cannot entrust 199012 again. The refusal names the
        // entrusted linker.
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerEntrust/saveOrUpdateBatch").content("[{\"supplierId\":199001,\"linkerId\":199014,\"entrustId\":199012,\"entrustName\":\"张三\"}]"))
                .andExpect(jsonPath("$.msg").value("【张三】联系人已被委托，不能重复委托！"));
    }

    /**
     * Same schema rewrite as in the other material tests: only ejc_supplier_ names are qualified,
     * and each call queries the current schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
