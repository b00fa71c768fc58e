/*
 * Exercises the linker-entrust endpoints of the supplier web service from request to stored row. A
 * batch save writes two entrusts for one linker, and a filtered, ordered list reads them back.
 * Saving an already-entrusted entrust id under another linker is refused, while re-saving that
 * same row by its own id is accepted. All SQL reaches the _zds schema through zds.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class LinkerEntrustControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Qualifies every ejc_supplier_ table with the backquoted current database name plus _zds.
     * With database ejc, "FROM ejc_supplier_sub" becomes "FROM `ejc_zds`.ejc_supplier_sub". Each
     * call runs one SELECT DATABASE().
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void entrustsAreSavedListedByLinkerAndNotEntrustedTwice() throws Exception {
        // Clears rows left by an earlier run so that the count of 2 below holds.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_entrust WHERE supplier_id = 19901"));
        String batch = "[{\"supplierId\":19901,\"linkerId\":19911,\"entrustId\":19912,\"entrustName\":\"张三\"},"
                + "{\"supplierId\":19901,\"linkerId\":19911,\"entrustId\":19913,\"entrustName\":\"李四\"}]";
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/saveOrUpdateBatch").content(batch))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_sub_linker_entrust WHERE linker_id = 19911"), Integer.class));

        // Ordering by entrustId ascending puts 19912, the first entrust of the batch, at index 0.
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/queryList")
                        .content("{\"params\":{\"linkerId\":{\"type\":\"eq\",\"value\":19911}},\"orderMap\":{\"entrustId\":\"asc\"}}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].entrustName").value("张三"));

        // Entrust 19912 is already held by linker 19911, so saving it for linker 19914 must fail
        // with code 1 and the refusal message naming the entrust.
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/saveOrUpdateBatch")
                        .content("[{\"supplierId\":19901,\"linkerId\":19914,\"entrustId\":19912,\"entrustName\":\"张三\"}]"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("【张三】联系人已被委托，不能重复委托！"));
        Long stored = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_supplier_sub_linker_entrust WHERE entrust_id = 19912"), Long.class);
        // Carrying the stored row's id turns this into an update of that same row, which the
        // duplicate check lets through.
        mvc(SERVICE).perform(post(SERVICE, "/linkerEntrust/saveOrUpdateBatch")
                        .content("[{\"id\":" + stored + ",\"supplierId\":19901,\"linkerId\":19911,\"entrustId\":19912,\"entrustName\":\"张三\"}]"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
