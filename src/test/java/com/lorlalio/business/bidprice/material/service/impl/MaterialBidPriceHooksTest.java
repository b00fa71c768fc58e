/*
 * Fires the billState hooks of ejc-zypms-web for three material bill types and reads back the
 * inquiry state, the quote time, the pushed message and the withdrawal outcome. The seed registers
 * the three hook bill type codes with INSERT IGNORE. It deletes only the fixed ids the tests use,
 * so other rows in these shared tables are left alone. hook and inquiryState wrap the request and
 * the readback that each test repeats.
 */
package com.lorlalio.business.bidprice.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The material inquiry, quote and picketage hooks of ejc-zypms-web: an approved inquiry opens for quotes, an approved
 * quote is stamped, an approved picketage awards its inquiry and tells its maker, and a picketage that a material
 * contract takes is not withdrawn.
 */
class MaterialBidPriceHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    /**
     * Takes the bill type before the event; the event becomes the path segment and the other
     * values go in as query parameters.
     */
    private ResultActions hook(String billType, String event, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }

    /**
     * The id is concatenated into the SQL; callers pass only the fixed test ids.
     */
    private Integer inquiryState(long id) {
        return jdbcTemplate.queryForObject("SELECT inquiry_state FROM ejc_zypms_bidprice_material_inquiry WHERE id = " + id, Integer.class);
    }

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92610001, 1, 'ZY_MATERIAL_INQUIRY_HOOK', '材料询价', 'materialInquiry', 0),"
                + " (92610002, 1, 'ZY_MATERIAL_QUOTE_HOOK', '材料报价', 'materialQuote', 0),"
                + " (92610003, 1, 'ZY_MATERIAL_PICKETAGE_HOOK', '材料定标', 'materialPicketage', 0)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_bidprice_material_inquiry WHERE id IN (92610010, 92610011)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_bidprice_material_quote WHERE id = 92610020");
        jdbcTemplate.update("DELETE FROM ejc_zypms_bidprice_material_picketage WHERE id = 92610030");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract WHERE id = 92610040");
        // Clears messages for the picketage maker's id so the single-row subject query below finds
        // only this run's push.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = '92610099'");
    }

    @Test
    void anApprovedInquiryTakesQuotesUntilItIsWithdrawn() throws Exception {
        // The inquiry starts at state 0; approval is expected to move it to 1 and withdrawal back
        // to 0.
        jdbcTemplate.update("INSERT INTO ejc_zypms_bidprice_material_inquiry (id, tenant_id, inquiry_state, dr) VALUES (92610010, 1, 0, 0)");
        hook("ZY_MATERIAL_INQUIRY_HOOK", "afterApprovalProcessor", 92610010, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, inquiryState(92610010));
        hook("ZY_MATERIAL_INQUIRY_HOOK", "afterAbstainingProcessor", 92610010, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, inquiryState(92610010));
    }

    @Test
    void aCommittedQuoteIsStampedAndAMissingOneIsAnError() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_zypms_bidprice_material_quote (id, tenant_id, bill_state, dr) VALUES (92610020, 1, 1, 0)");
        // The quote is in bill_state 1 and the hook is fired with state 1, yet quote_time is still
        // expected to be set.
        hook("ZY_MATERIAL_QUOTE_HOOK", "afterApprovalProcessor", 92610020, 1).andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject("SELECT quote_time FROM ejc_zypms_bidprice_material_quote WHERE id = 92610020", Object.class));
        // 92610029 was never inserted, so the hook answers a not-found message instead of code 0.
        hook("ZY_MATERIAL_QUOTE_HOOK", "afterApprovalProcessor", 92610029, 1).andExpect(jsonPath("$.msg").value("该报价单不存在！"));
    }

    @Test
    void anApprovedPicketageAwardsItsInquiryAndIsNotWithdrawnWhileAContractTakesIt() throws Exception {
        // The inquiry is in state 2 with a quote end date already past; approving its picketage is
        // expected to move it to 3.
        jdbcTemplate.update("INSERT INTO ejc_zypms_bidprice_material_inquiry (id, tenant_id, quote_end_date, inquiry_state, dr)"
                + " VALUES (92610011, 1, '2020-01-01', 2, 0)");
        // create_user_id 92610099 is the receiver the approval message is expected to reach.
        jdbcTemplate.update("INSERT INTO ejc_zypms_bidprice_material_picketage (id, tenant_id, bill_code, create_user_id, inquiry_id, pricing_type, dr)"
                + " VALUES (92610030, 1, 'DB-92610030', 92610099, 92610011, 1, 0)");
        hook("ZY_MATERIAL_PICKETAGE_HOOK", "afterApprovalProcessor", 92610030, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, inquiryState(92610011));
        assertEquals("材料定标审批通过", jdbcTemplate.queryForObject("SELECT subject FROM ejc_message_push WHERE receiver_id = '92610099'", String.class));

        // A contract whose enquiry_price_bill_id points at the picketage makes the withdrawal
        // refuse with a message and leaves the inquiry at 3; once that contract is deleted, the
        // same withdrawal succeeds and puts the inquiry back to 2.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract (id, tenant_id, enquiry_price_bill_id, dr) VALUES (92610040, 1, 92610030, 0)");
        hook("ZY_MATERIAL_PICKETAGE_HOOK", "beforeAbstainingProcessor", 92610030, 3).andExpect(jsonPath("$.msg").value("材料定标被物资采购合同引用!"));
        assertEquals(3, inquiryState(92610011));

        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract WHERE id = 92610040");
        hook("ZY_MATERIAL_PICKETAGE_HOOK", "beforeAbstainingProcessor", 92610030, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, inquiryState(92610011));
    }
}
