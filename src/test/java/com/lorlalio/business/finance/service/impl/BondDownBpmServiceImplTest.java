/*
 * Drives the abstain hook of the finance service for a bond bill and checks the rows it leaves.
 * The bill type row maps FIN_BOND_DOWN to the bondDown service name, so the hook call for bill
 * 770941 reaches the bond handler. The test expects that handler to reset the bond to status 0
 * with pay and back amounts of zero, and to mark its deal and back rows dr = 1. The deal row of
 * bond 770942 is a control that must stay untouched.
 */
package com.lorlalio.business.finance.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class BondDownBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @Test
    void takingBackABondUndoesItsDealsAndBacks() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (770902, 1, 'FIN_BOND_DOWN', '保证金', 'bondDown', 0)");
        // The deletes run before the inserts so the fixed ids can be inserted again on each run;
        // unlike the bill type insert, these inserts have no IGNORE and would fail on a leftover
        // row.
        jdbcTemplate.update("DELETE FROM ejc_finance_bond_down WHERE id = 770941");
        jdbcTemplate.update("DELETE FROM ejc_finance_bond_down_deal WHERE bond_id IN (770941, 770942)");
        jdbcTemplate.update("DELETE FROM ejc_finance_bond_down_back WHERE bond_id IN (770941, 770942)");
        jdbcTemplate.update("INSERT INTO ejc_finance_bond_down (id, tenant_id, bond_status, pay_mny, back_mny, employee_id, employee_name, dr)"
                + " VALUES (770941, 1, '1', 100, 30, 5, '张三', 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_bond_down_deal (id, tenant_id, bond_id, deal_status, bond_mny, dr) VALUES"
                + " (770951, 1, 770941, '1', 100, 0), (770952, 1, 770941, '2', 80, 0), (770953, 1, 770942, '1', 50, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_bond_down_back (id, tenant_id, bond_id, back_mny, dr) VALUES (770961, 1, 770941, 30, 0)");

        // state=0 goes to the abstain hook, and code 0 in the JSON body means the hook answered
        // success.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=FIN_BOND_DOWN&billId=770941&state=0"))
                .andExpect(jsonPath("$.code").value(0));

        Map<String, Object> bond = jdbcTemplate.queryForMap("SELECT bond_status, pay_mny + 0 AS pay, back_mny + 0 AS back FROM ejc_finance_bond_down WHERE id = 770941");
        assertEquals("0", bond.get("bond_status"));
        assertEquals(0, ((Number) bond.get("pay")).intValue());
        assertEquals(0, ((Number) bond.get("back")).intValue());
        // Both deals of bond 770941 must be deleted, the one with deal_status 1 and the one with
        // 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_finance_bond_down_deal WHERE bond_id = 770941 AND dr = 1", Integer.class));
        // Bond 770942 shares the deal table but not the bill, so its deal must keep dr = 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_finance_bond_down_deal WHERE bond_id = 770942 AND dr = 1", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_finance_bond_down_back WHERE bond_id = 770941 AND dr = 1", Integer.class));
    }
}
