/*
 * Pushes a settlement bill as form data to /subSettle/subSettleSyncBill and checks it is stored in
 * the _zds schema under a new id with the sent id as source_id. Both of its template rows must
 * then come back through /subSettle/queryDetail.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class SubSettleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedSettlementIsKeptUnderANewIdWithItsTemplates() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Removes any earlier copy with this source id, so the single-row lookup below finds only
        // this run's bill.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_sub_settle WHERE source_id = '207921'");
        // A multipart builder merged with the service's post builder: the request goes as
        // multipart while keeping what that builder sets, and transData and nameSourceTypeMapping
        // travel as parameters.
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/subSettle/subSettleSyncBill");
        sync.merge(post(SERVICE, "/subSettle/subSettleSyncBill").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207921,\"billState\":1,\"subSettleTemplateList\":[{\"id\":207922},{\"id\":207923}]}"));
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        // The sent id 207921 is looked for as source_id, and the kept row is expected at
        // bill_state 0 though 1 was sent; queryForObject throws unless exactly one row matches.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM `" + db + "`.ejc_supbusiness_sub_settle WHERE source_id = '207921' AND bill_state = 0", Long.class);
        // The stored id, not 207921, is what queryDetail is asked with; both templates from the
        // pushed list must be attached to it.
        mvc(SERVICE).perform(get(SERVICE, "/subSettle/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.subSettleTemplateList.length()").value(2));
    }
}
