/*
 * Pushes a settlement with one detail and one salary row to ejc-supbusiness-web, reads it back
 * through pageList and queryDetail, and withdraws it with the matching sourceSystemId, then checks
 * the `<db>_sup` tables.
 */
package com.lorlalio.business.supbusiness.prosub.settle.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ProsubSettleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @Test
    void aPushedSettlementIsKeptWithItsRowsAndWithdrawn() throws Exception {
        // Leftovers of an earlier run are removed from all three tables before the push.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_settle WHERE id = 1707001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_settle_detail WHERE settle_id = 1707001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_prosub_settle_salary WHERE settle_id = 1707001");
        // The multipart push carries the bill as transData; merge fills whatever it leaves unset
        // from the builder that post(SERVICE, ...) returns.
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + "/settle/billSync");
        push.param("transData", "{\"id\":1707001,\"billCode\":\"JS-1707\",\"settleType\":1,\"supplierId\":1707090,\"sourceSystemId\":\"1701800\","
                + "\"settleDetailList\":[{\"id\":1707011,\"detailName\":\"砌筑\",\"settleTaxMny\":800}],"
                + "\"settleSalaryList\":[{\"id\":1707012,\"belongMonth\":\"2026-11\",\"salaryMny\":500}]}")
                .param("nameSourceTypeMapping", "{}").merge(post(SERVICE, "/settle/billSync"));
        mvc(SERVICE).perform(push).andExpect(jsonPath("$.code").value(0));

        // settleType 1 from the push must come back in this bill's list entry.
        mvc(SERVICE).perform(post(SERVICE, "/settle/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 1707001)].settleType").value(1));
        // queryDetail answers both row lists under the names they were pushed with.
        mvc(SERVICE).perform(get(SERVICE, "/settle/queryDetail?id=1707001"))
                .andExpect(jsonPath("$.data.settleDetailList[0].detailName").value("砌筑"))
                .andExpect(jsonPath("$.data.settleSalaryList[0].belongMonth").value("2026-11"));

        mvc(SERVICE).perform(post(SERVICE, "/settle/billDel").content("{\"sourceId\":\"1707001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Both counts have no dr filter, so withdrawing must remove the settlement and its salary
        // rows outright.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_settle WHERE id = 1707001", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_prosub_settle_salary WHERE settle_id = 1707001", Integer.class));
    }

    /** The suppliers' side database ("`<db>_sup`."), where the supplier's bills are kept. */
    private String sup() {
        // Backticks quote the schema name, and the trailing dot lets the result be prefixed to a
        // table name.
        return "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
    }
}
