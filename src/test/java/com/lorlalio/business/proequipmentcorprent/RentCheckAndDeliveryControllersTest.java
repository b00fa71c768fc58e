/*
 * Exercises two corp service controllers over HTTP: saving checks before entrance, and the
 * delivery flow of supplier push, list, detail and close. seed adds the JCQ code rule and empties
 * the three tables the tests read, so each test sees only its own rows.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Equipment rented in by the corp: checks before entrance (one factory code a contract) and the
 * deliveries the supplier pushes, accepted until closed.
 */
class RentCheckAndDeliveryControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1279201, 1, 'CORP_RENT_CBF', 'JCQ', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_check_before");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_check_before_detail");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_delivery");
    }

    @Test
    void checkBeforeIsCodedAndAFactoryCodeIsCheckedOnceAContract() throws Exception {
        String bill = "{\"contractId\":127210,\"rentCheckBeforeDetailList\":[{\"factoryCode\":\"F-1\",\"rowState\":\"add\"}]}";
        // The first save adds one line with factory code F-1 and is given a code built from the
        // JCQ rule.
        mvc(SERVICE).perform(post(SERVICE, "/rentCheckBefore/saveOrUpdate").content(bill)).andExpect(jsonPath("$.code").value(0));
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_proequipmentcorp_rent_check_before WHERE contract_id = 127210", String.class).startsWith("JCQ"));
        mvc(SERVICE).perform(get(SERVICE, "/rentCheckBefore/queryCodeDetail?contractId=127210&factoryCode=F-1"))
                .andExpect(jsonPath("$.data.factoryCode").value("F-1"));
        // Saving the same bill again is refused with code 1, because F-1 is already checked for
        // contract 127210.
        mvc(SERVICE).perform(post(SERVICE, "/rentCheckBefore/saveOrUpdate").content(bill)).andExpect(jsonPath("$.code").value(1));
        // A new contract fails as well when one bill lists the same factory code twice.
        mvc(SERVICE).perform(post(SERVICE, "/rentCheckBefore/saveOrUpdate")
                .content("{\"contractId\":127211,\"rentCheckBeforeDetailList\":[{\"factoryCode\":\"F-2\"},{\"factoryCode\":\"F-2\"}]}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void aPushedDeliveryReplacesItsSourceAndOnceClosedLeavesTheList() throws Exception {
        // %s fills in the supplier name, so the two pushes differ only there and share sourceId
        // 127220.
        String push = "{\"sourceId\":127220,\"contractId\":127221,\"contractName\":\"C1\",\"orgId\":1,\"supplierName\":\"S%s\"}";
        mvc(SERVICE).perform(post(SERVICE, "/delivery/supplierPushDelivery").content(String.format(push, 1))).andExpect(jsonPath("$.code").value(0));
        // The second push of the same source answers checkStatus 0 and leaves one row, since
        // queryForObject below throws if more than one row matches.
        mvc(SERVICE).perform(post(SERVICE, "/delivery/supplierPushDelivery").content(String.format(push, 2))).andExpect(jsonPath("$.data.checkStatus").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_proequipmentcorp_rent_delivery WHERE source_id = 127220", Long.class);
        // S2 shows that the later push's fields replaced the earlier ones.
        assertEquals("S2", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_proequipmentcorp_rent_delivery WHERE id = " + id, String.class));
        // The detail answers contractId as the string 127221.
        mvc(SERVICE).perform(get(SERVICE, "/delivery/queryDetailToCheck?id=" + id)).andExpect(jsonPath("$.data.contractId").value("127221"));
        String list = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":1}}}";
        mvc(SERVICE).perform(post(SERVICE, "/delivery/queryList").content(list)).andExpect(jsonPath("$.data.total").value(1));
        // Closing sets checkStatus 2. After that the org's list drops to 0 and the detail-to-check
        // call fails with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/delivery/closeDelivery?id=" + id)).andExpect(jsonPath("$.data.checkStatus").value(2));
        mvc(SERVICE).perform(post(SERVICE, "/delivery/queryList").content(list))
                .andExpect(jsonPath("$.data.total").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/delivery/queryDetailToCheck?id=" + id)).andExpect(jsonPath("$.code").value(1));
    }
}
