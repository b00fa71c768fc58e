/*
 * Drives the bill state hooks of ejc-zypms-web for the bill type ZY_OTHER_INQUIRY, which the seed
 * maps to the service name otherInquiry, and reads inquiry_state back from the database. One test
 * walks inquiry 80922 through approval and withdrawal. The other adds a quote rule that names a
 * contract column and shows that a contract pointing at the inquiry blocks withdrawal.
 */
package com.lorlalio.business.othprice.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OtherInquiryBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (80921, 1, 'ZY_OTHER_INQUIRY', '其他询价', 'otherInquiry', 0)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_othprice_inquiry");
        // Only this bill type's quote rules are removed, so the first test runs with no reference
        // check that could refuse.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = 'ZY_OTHER_INQUIRY'");
        jdbcTemplate.update("INSERT INTO ejc_zypms_othprice_inquiry (id, tenant_id, bill_code, inquiry_state, dr) VALUES (80922, 1, 'XJ-1', 0, 0)");
    }

    @Test
    void anApprovedInquiryIsOpenForQuotesAndAWithdrawnOneIsNot() throws Exception {
        // Approval with state 1 is expected to set inquiry_state to 1. The withdrawal after it,
        // with state 0, sets it back to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZY_OTHER_INQUIRY&billId=80922&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT inquiry_state FROM ejc_zypms_othprice_inquiry WHERE id = 80922", Integer.class));
        // With no quote rule, the check before withdrawal passes with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZY_OTHER_INQUIRY&billId=80922&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=ZY_OTHER_INQUIRY&billId=80922&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT inquiry_state FROM ejc_zypms_othprice_inquiry WHERE id = 80922", Integer.class));
    }

    @Test
    void anInquiryThatAContractTakesCannotBeWithdrawn() throws Exception {
        // The rule lets ejc_other_contract.enquiry_price_bill_id refer to this bill type. Contract
        // 80924 stores 80922 there, so the check finds a reference.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (80923, 1, 'ZY_OTHER_INQUIRY', '其他支出合同', 'ejc_other_contract', 'enquiry_price_bill_id', 0)");
        jdbcTemplate.update("DELETE FROM ejc_other_contract");
        jdbcTemplate.update("INSERT INTO ejc_other_contract (id, tenant_id, enquiry_price_bill_id, dr) VALUES (80924, 1, 80922, 0)");
        // The refusal message ends with the rule's quote_bill_name.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZY_OTHER_INQUIRY&billId=80922&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("无法撤回！单据已被其他支出合同引用"));
    }
}
