/*
 * Runs the workflow callbacks of one purchase acceptance through the bill-state endpoints and
 * checks what they leave in the database. seed empties the acceptance, line, contract-line and
 * asset tables and registers bill type CORP_PUR_ACCEPT_T. It then stores a contract with one line,
 * one acceptance of that contract and one accepted item. event builds each callback URL for that
 * acceptance. Each test posts the events in approval order, then withdrawal. After each event it
 * reads back the asset card, the contract line's acceptance_quantity or the rent-out parameter
 * rows.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of a purchase acceptance: its asset cards and the contract's
 * accepted quantity.
 */
class PurchaseAcceptanceHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        // These tables are emptied whole, not just by id, so cards or lines left by earlier runs
        // cannot alter the rows the tests read back.
        for (String table : new String[] {"purchase_acceptance", "purchase_acceptance_sub", "purchase_contract_detailed", "asset"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // Rows in shared tables are removed only by the ids this class uses. Rent parameters are
        // keyed by source_id, which is the acceptance id.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271801");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract WHERE id = 1271803");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_parameter WHERE source_id = 1271811");
        // INSERT IGNORE lets seed run before every test without failing on the bill type row it
        // already stored.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1271800, 1, 'CORP_PUR_ACCEPT_T', 'purchaseAcceptance', 'purchaseAcceptance', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract (id, tenant_id, contract_name, bill_state, dr) VALUES (1271801, 1, '合同', 3, 0)");
        // The line price 150000 is the value the asset card's original_value_tax must later equal.
        // Type 7 and doc 71 are the equipment type and id of the accepted item below.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract_detailed (id, tenant_id, contract_id, doc_category_id, doc_id, price, dr)"
                + " VALUES (1271802, 1, 1271801, 7, 71, 150000, 0)");
        // acceptance_type is 1 here. The rent-out test switches it to 0 and links a rent contract.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_acceptance (id, tenant_id, bill_code, contract_id, project_id, acceptance_date,"
                + " acceptance_type, acceptance_standard_section_flag, dr) VALUES (1271811, 1, 'YS-1', 1271801, 12718, '2026-03-01 00:00:00', 1, 0, 0)");
        // Factory code F-71 is expected on the asset card as leave_factory_code and, in the
        // rent-out case, on the rent parameter as factory_code.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_acceptance_sub (id, tenant_id, pid, contract_id, equipment_type_id, equipment_id,"
                + " equipment_name, equipment_factory_code, cur_accept_standard_section_num, dr) VALUES (1271812, 1, 1271811, 1271801, 7, 71, '塔吊', 'F-71', 10, 0)");
    }

    @Test
    void equipmentBoughtAndRentedOutAtOnceEntersTheRentOutLedgerUntilWithdrawn() throws Exception {
        // This bill code rule is seeded only in the test that links the acceptance to a rent-out
        // contract.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1271804, 1, 'EQUIP_OUT_STORE_CORP', 'ZCTZ', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, contract_name, org_id, dr) VALUES (1271803, 1, '租出合同', 1271, 0)");
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_purchase_acceptance SET acceptance_type = 0, out_rent_contract_id = 1271803 WHERE id = 1271811");
        // With the rent contract linked, the event before approval is expected to make one asset
        // card and one live rent parameter that points at contract 1271803.
        mvc(SERVICE).perform(post(SERVICE, event("beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset WHERE purchase_acceptance_id = 1271811", Integer.class));
        assertEquals("F-71", jdbcTemplate.queryForObject("SELECT factory_code FROM ejc_outequipmentcorp_rent_parameter WHERE source_id = 1271811 AND dr = 0", String.class));
        assertEquals(1271803L, jdbcTemplate.queryForObject("SELECT contract_id FROM ejc_outequipmentcorp_rent_parameter WHERE source_id = 1271811 AND dr = 0", Long.class));
        // After withdrawal no rent parameter with dr = 0 remains for the acceptance.
        mvc(SERVICE).perform(post(SERVICE, event("afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_outequipmentcorp_rent_parameter WHERE source_id = 1271811 AND dr = 0", Integer.class));
    }

    private String event(String event) {
        // billTypeCode must match the type registered in seed, and billId the seeded acceptance.
        // state=3 is sent with every event.
        return "/billState/" + event + "?billTypeCode=CORP_PUR_ACCEPT_T&billId=1271811&state=3";
    }

    @Test
    void anApprovedAcceptanceMakesTheAssetCardAndCountsTheContractLine() throws Exception {
        // The asset card already exists before approval. It carries the item's factory code and
        // the contract line's price.
        mvc(SERVICE).perform(post(SERVICE, event("beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("F-71", jdbcTemplate.queryForObject("SELECT leave_factory_code FROM ejc_proequipmentcorp_asset WHERE purchase_acceptance_id = 1271811", String.class));
        assertEquals(150000, jdbcTemplate.queryForObject("SELECT original_value_tax FROM ejc_proequipmentcorp_asset WHERE purchase_acceptance_id = 1271811", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT acceptance_quantity FROM ejc_proequipmentcorp_purchase_contract_detailed WHERE id = 1271802", Integer.class));
        // Withdrawal takes the quantity back to 0 and leaves no asset card with dr = 0.
        mvc(SERVICE).perform(post(SERVICE, event("afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT acceptance_quantity FROM ejc_proequipmentcorp_purchase_contract_detailed WHERE id = 1271802", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset WHERE purchase_acceptance_id = 1271811 AND dr = 0", Integer.class));
    }
}
