/*
 * Calls the approval callback for an equipment acceptance bill and checks what it writes: a ledger
 * entry for the accepted item, a detail row under that entry, and the acceptance's check and push
 * flags set to 1. The bill type, its cooperate setting and a supplier flagged as cooperating are
 * added with INSERT IGNORE so reruns keep them, while the contract, acceptance and ledger rows for
 * these ids are deleted and seeded again.
 */
package com.lorlalio.business.rent.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class RentAcceptanceBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @Test
    void anApprovedAcceptanceOpensTheLedgerOfItsEquipmentAndIsPushedToTheSupplier() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (611781, 1, 'BT220317000000015', '设备验收单', 'rentAcceptance', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (611782, 1, 'BT220317000000015', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (611783, 1, '丙租赁', 1, 0)");
        // Ledger rows for the acceptance are removed so that queryForMap below finds exactly one
        // entry after the callback.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_parameter WHERE acceptance_id = 611711");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_acceptance WHERE id = 611711");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_contract WHERE id = 611710");
        // The contract carries org 1, which the test expects on the ledger, because the acceptance
        // row itself has no org.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_contract (id, tenant_id, org_id, org_name, rent_harbor_type, dr) VALUES (611710, 1, 1, '一公司', 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_acceptance (id, tenant_id, contract_id, supplier_id, project_id, acceptance_date,"
                + " entrance_rent_flag, check_state, bill_push_flag, dr) VALUES (611711, 1, 611710, 611783, 611720, '2026-03-02', 2, 0, 0, 0)");
        // One accepted item, 挖机, with quantity 2; its name becomes the ledger's equipment_name.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_acceptance_sub (id, tenant_id, pid, name, num, dr) VALUES (611712, 1, 611711, '挖机', 2, 0)");
        // state=3 is the approved state, and billTypeCode matches the bill type seeded above.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220317000000015&billId=611711&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> ledger = jdbcTemplate.queryForMap("SELECT id, equipment_name, equipment_state, org_id FROM ejc_proequipment_rent_parameter WHERE acceptance_id = 611711");
        assertEquals("挖机", ledger.get("equipment_name"));
        // The new ledger entry is expected in equipment_state 5.
        assertEquals(5, ((Number) ledger.get("equipment_state")).intValue());
        assertEquals(1L, ((Number) ledger.get("org_id")).longValue());
        // The entry's detail row is looked up by the ledger id read above and is expected to carry
        // source_type "1".
        assertEquals("1", jdbcTemplate.queryForObject("SELECT source_type FROM ejc_proequipment_rent_paramete_detail WHERE parameter_id = ?", String.class, ledger.get("id")));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT check_state, bill_push_flag FROM ejc_proequipment_rent_acceptance WHERE id = 611711");
        // Both flags go from 0 to 1 after approval.
        assertEquals(1, ((Number) bill.get("check_state")).intValue());
        assertEquals(1, ((Number) bill.get("bill_push_flag")).intValue());
    }
}
