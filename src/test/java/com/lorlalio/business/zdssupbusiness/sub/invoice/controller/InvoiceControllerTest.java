/*
 * Covers invoice reference lookups. refErpInvoiceData forwards to the material side's openapi, and
 * the tests count the calls recorded in data_push_stub to see what query was sent.
 * refErpInvoiceDetailData reads invoice detail rows from the "_zds" schema.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class InvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anInvoiceIsLookedUpOnThePlatformOnlyByItsNumber() throws Exception {
        // Recorded calls to this URL are cleared so the count below starts from zero.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/ejc-zdsmaterial-web/openapi/erpInvoice/refErpInvoiceData%'");
        // With no searchText, no call is made and the empty-result message comes back.
        mvc(SERVICE).perform(get(SERVICE, "/invoice/refErpInvoiceData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.msg").value("无发票号查询时，数据为空"));
        // The condition's number "x" is not what is sent. The recorded URL carries 0207841, so
        // searchText takes its place, and only the stub count is checked.
        mvc(SERVICE).perform(get(SERVICE, "/invoice/refErpInvoiceData").param("pageNumber", "1").param("pageSize", "10")
                .param("searchText", "0207841").param("condition", "{\"number\":\"x\"}"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url LIKE"
                + " '/ejc-zdsmaterial-web/openapi/erpInvoice/refErpInvoiceData?pageNumber=1&pageSize=10&condition=%0207841%'", Integer.class));
    }

    @Test
    void anInvoiceNumberWithoutAConditionIsSentAsTheCondition() throws Exception {
        // The stub table is not cleared here, and the count of 1 depends on 0207842 appearing in
        // no other test.
        mvc(SERVICE).perform(get(SERVICE, "/invoice/refErpInvoiceData").param("pageNumber", "1").param("pageSize", "10").param("searchText", "0207842"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url LIKE"
                + " '/ejc-zdsmaterial-web/openapi/erpInvoice/refErpInvoiceData?pageNumber=1&pageSize=10&condition=%0207842%'", Integer.class));
    }

    @Test
    void theLinesOfTheChosenErpInvoicesAreListedFromTheProjectSide() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // The two details hang under different pids, 92168320 and 92168329.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_zdsmaterial_erp_invoice_detail (id, tenant_id, pid, detail_name, dr)"
                + " VALUES (92168321, 1, 92168320, '发票明细甲', 0), (92168322, 1, 92168329, '发票明细乙', 0)");
        // invoiceIds names only 92168320, so only the first detail comes back.
        mvc(SERVICE).perform(get(SERVICE, "/invoice/refErpInvoiceDetailData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"invoiceIds\":\"92168320\"}"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].detailName").value("发票明细甲"));
    }
}
