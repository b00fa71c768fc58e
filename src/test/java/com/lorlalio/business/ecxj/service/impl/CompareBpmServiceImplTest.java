/*
 * Drives the bill-state hooks of the ejc-ecxj-web service for the single seeded compare bill
 * 92630200, and after each call checks the database rows. seed deletes the cached X-Open-Token key
 * and any earlier push records for this bill, then inserts a bill type that maps BPMC_COMPARE to
 * the service name "compare". It also inserts the bill with compare status 1, one supplier, and
 * one tender row with the same credit code. The second test calls approval and then abstain on the
 * same bill, so the abstain hook works on a bill that has already been approved.
 */
package com.lorlalio.business.ecxj.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * The compare bill's hook "compare": sent back or abstained, the bill is open again (compare status 0) and a send-back
 * drops its winners; approved, its winners are texted and sent its notice once the suppliers' open API gives a token.
 */
class CompareBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ecxj-web";

    /**
     * The first placeholder takes the hook method name and the second takes the bill state sent
     * with it.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=BPMC_COMPARE&billId=92630200&state=%d";

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @BeforeEach
    void seed() {
        // Each test starts without an open-API token in Redis.
        redisTemplate.delete("X-Open-Token");
        // Only push records that mention this bill id are removed, so the later lookup can find
        // just the push made by this test.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/openapi-stub/notice/push' AND data LIKE '%92630200%'");
        jdbcTemplate.update("DELETE FROM ejc_ecxj_compare WHERE id = 92630200");
        jdbcTemplate.update("DELETE FROM ejc_ecxj_compare_supplier WHERE compare_id = 92630200");
        jdbcTemplate.update("DELETE FROM ejc_ecxj_compare_supplier_tender WHERE compare_id = 92630200");
        // INSERT IGNORE lets the bill type row stay across runs without failing on its fixed id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92630201, 1, 'BPMC_COMPARE', '二次询价比价', 'compare', 0)");
        // compare_status 1 is the value the send-back and abstain hooks are expected to put back
        // to 0.
        jdbcTemplate.update("INSERT INTO ejc_ecxj_compare (id, tenant_id, bill_state, compare_status, project_name, dr)"
                + " VALUES (92630200, 1, 2, 1, '一号楼', 0)");
        jdbcTemplate.update("INSERT INTO ejc_ecxj_compare_supplier (id, tenant_id, compare_id, supplier_name, supplier_credit_code, dr)"
                + " VALUES (92630202, 1, 92630200, '甲公司', 'BPMC92630202', 0)");
        // The tender row repeats the supplier's name and credit code, and it carries the contact
        // phone that the winner's text goes to.
        jdbcTemplate.update("INSERT INTO ejc_ecxj_compare_supplier_tender (id, tenant_id, compare_id, tender_supplier_name,"
                + " supplier_credit_code, supplier_contract_person, supplier_contract_phone, dr)"
                + " VALUES (92630203, 1, 92630200, '甲公司', 'BPMC92630202', '王五', '13800000000', 0)");
    }

    @Test
    void aSentBackBillIsOpenAgainWithoutItsWinners() throws Exception {
        // State 1 is sent with afterHasBpmBack, the send-back hook.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterHasBpmBack", 1))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT compare_status FROM ejc_ecxj_compare WHERE id = 92630200", Integer.class));
        // dr 1 marks the tender row as deleted, which is how the send-back drops the winners.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ecxj_compare_supplier_tender WHERE id = 92630203", Integer.class));
    }

    @Test
    void anApprovedBillNoticesItsWinnersAndAnAbstainedOneIsOpenAgain() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // The pushed notice payload has to name the winning supplier in its tenderSupplier field.
        assertTrue(jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = '/openapi-stub/notice/push'"
                + " AND data LIKE '%92630200%'", String.class).contains("\"tenderSupplier\":\"甲公司\""));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 1))).andExpect(jsonPath("$.code").value(0));
        // After the abstain, the compare status is back to 0, but the tender row keeps dr 0, so
        // unlike a send-back the winners stay.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT compare_status FROM ejc_ecxj_compare WHERE id = 92630200", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ecxj_compare_supplier_tender WHERE id = 92630203", Integer.class));
    }
}
