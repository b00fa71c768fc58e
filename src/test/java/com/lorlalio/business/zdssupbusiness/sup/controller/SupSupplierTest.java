/*
 * Checks two supplier endpoints. Invitation links under /supSuppler/rdt must redirect to a
 * frontend page chosen by the code's prefix. The inquiry list must be fetched with a GET to the
 * supplier service, whose exact URL is expected in data_push_stub.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupSupplierTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anInviteLinkLeadsToTheInvitationPageOfItsKind() throws Exception {
        // An xq code leads to supplierInvitation and an xz code to matSupplierInvitation; in both,
        // the whole code is passed on as inviteCode.
        mvc(SERVICE).perform(get(SERVICE, "/supSuppler/rdt/xq20790"))
                .andExpect(redirectedUrl("/ejc-zdssupbusiness-frontend/#/no_auth/supplierInvitation?inviteCode=xq20790"));
        mvc(SERVICE).perform(get(SERVICE, "/supSuppler/rdt/xz20791"))
                .andExpect(redirectedUrl("/ejc-zdssupbusiness-frontend/#/no_auth/matSupplierInvitation?inviteCode=xz20791"));
    }

    @Test
    void theInquiryListIsAskedOfTheSupplyChainPlatform() throws Exception {
        // The three request parameters are expected to be forwarded in this order as the query
        // string.
        String url = "/ejc-zdssupplier-web/openapi/inquiry/getInquiryList?supplierTenant=207921&linkerSupUserId=207922&supplierType=sub";
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = ?", url);
        // Only the presence of a code is checked, since the answer's content comes from the other
        // service.
        mvc(SERVICE).perform(get(SERVICE, "/supSuppler/getInquiryList").param("supplierTenant", "207921")
                .param("linkerSupUserId", "207922").param("supplierType", "sub")).andExpect(jsonPath("$.code").exists());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = ? AND method = 'GET'", Integer.class, url));
    }
}
