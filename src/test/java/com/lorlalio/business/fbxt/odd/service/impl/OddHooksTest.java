/*
 * Calls the bill-state hooks of ejc-fbxt-web for one seeded bill, 92630100, which both bill types,
 * BPMC_ODD and BPMC_ODD_IMPORT, point at. seed resets the bill, its single line and the messages
 * to its creator. It then registers both bill types and a user whose code matches the bill's
 * create_user_code, so the messages go to receiver 92630103. The line starts with num 2, price
 * 3.5, mny 7 and review_num 1, so any copy into the review columns shows up.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The 零星用工 hooks "odd" and "oddImport" (no NC sync on this host): a submit makes the reviewed values of the
 * bill's lines the submitted ones; a bill the supplier sent in (source type 2) tells its creator it is confirmed on
 * approval and pending again on the abstain.
 */
class OddHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-fbxt-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_fbxt_odd WHERE id = 92630100");
        jdbcTemplate.update("DELETE FROM ejc_fbxt_odd_info WHERE odd_id = 92630100");
        // Messages are found by the creator's user id, so clearing them means the later subject
        // list holds only the two messages from this test.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = '92630103'");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92630104, 1, 'BPMC_ODD', '零星用工', 'odd', 0), (92630105, 1, 'BPMC_ODD_IMPORT', '零星用工导入', 'oddImport', 0)");
        // U92630103 is the create_user_code of the seeded bill, so this is the user who gets the
        // messages.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (92630103, 1, 'U92630103', '张三', 0)");
        jdbcTemplate.update("INSERT INTO ejc_fbxt_odd (id, tenant_id, bill_code, source_type, create_user_code, dr)"
                + " VALUES (92630100, 1, 'LX92630100', 2, 'U92630103', 0)");
        // review_num 1 differs from num 2, and review_price and review_mny are not given, so every
        // review column changes only if the hook copies it.
        jdbcTemplate.update("INSERT INTO ejc_fbxt_odd_info (id, tenant_id, odd_id, num, price, mny, review_num, dr)"
                + " VALUES (92630101, 1, 92630100, 2, 3.5, 7, 1, 0)");
    }

    @Test
    void aSubmitReviewsTheLinesAsSubmittedAndTheSupplierBillsCreatorIsTold() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=BPMC_ODD&billId=92630100&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> line = jdbcTemplate.queryForMap("SELECT review_num, review_price, review_mny FROM ejc_fbxt_odd_info WHERE id = 92630101");
        // The values come back as decimals with four places, so num 2 reads 2.0000; joining the
        // three values checks them all in one assertion.
        assertEquals("2.0000 3.5000 7.0000", line.get("review_num") + " " + line.get("review_price") + " " + line.get("review_mny"));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BPMC_ODD&billId=92630100&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BPMC_ODD&billId=92630100&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Sorting by subject fixes the order of the two messages, the confirmed one from approval
        // and the pending one from the abstain.
        assertEquals("[零星用工【LX92630100】已确认, 零星用工【LX92630100】待确认]", jdbcTemplate.queryForList(
                "SELECT subject FROM ejc_message_push WHERE receiver_id = '92630103' ORDER BY subject", String.class).toString());
    }

    @Test
    void anImportIsReviewedAsSubmittedAfterItsSubmit() throws Exception {
        // For the import bill type, the copy is checked after afterSubmitProcessor instead of
        // beforeSubmitProcessor.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=BPMC_ODD_IMPORT&billId=92630100&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT review_num FROM ejc_fbxt_odd_info WHERE id = 92630101", Integer.class));
        // For the import bill type, only a success answer is expected from approval; no messages
        // are checked.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BPMC_ODD_IMPORT&billId=92630100&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
