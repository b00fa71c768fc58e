/*
 * Tests the approval and withdrawal hooks for equipment start bills of type BT220221000000003.
 * Approval must move each ledger row named by a sub row's source_id to state 2 with the sub row's
 * type_date as its start date. It must also add a ledger detail row with source type '3' that
 * points back at the start bill. A start bill with entrance_rent_flag 1 must be refused withdrawal
 * when one of its equipment has a newer detail row from another bill.
 */
package com.lorlalio.business.rent.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class RentEquipmentStartBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @Test
    void anApprovedStartBillStartsTheEquipmentOnTheLedgerFromItsDate() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (611881, 1, 'BT220221000000003', '设备启用单', 'rentEquipmentStart', 0)");
        // The ledger row, its detail rows and the start bill are removed first, so the inserts and
        // the single-row queries below can run again.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_parameter WHERE id = 611801");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_paramete_detail WHERE parameter_id = 611801");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_equipment_start WHERE id = 611811");
        // The ledger row starts at equipment_state 5, so the change to 2 can be seen.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_parameter (id, tenant_id, equipment_name, equipment_state, dr) VALUES (611801, 1, '塔吊', 5, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_equipment_start (id, tenant_id, entrance_rent_flag, bill_push_flag, dr) VALUES (611811, 1, 2, 0, 0)");
        // The sub row links start bill 611811 (pid) to ledger row 611801 (source_id) and carries
        // the date 2026-03-05.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_equipment_start_sub (id, tenant_id, pid, source_id, type_date, dr)"
                + " VALUES (611812, 1, 611811, 611801, '2026-03-05', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220221000000003&billId=611811&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> ledger = jdbcTemplate.queryForMap("SELECT equipment_state, start_date FROM ejc_proequipment_rent_parameter WHERE id = 611801");
        // Going through Number keeps the check independent of the integer type the driver returns.
        assertEquals(2, ((Number) ledger.get("equipment_state")).intValue());
        // The start date may come back as a date or a timestamp, so only its first ten characters,
        // yyyy-MM-dd, are compared.
        assertEquals("2026-03-05", String.valueOf(ledger.get("start_date")).substring(0, 10));
        // queryForMap needs exactly one detail row, which the earlier delete of this ledger row's
        // details allows.
        Map<String, Object> detail = jdbcTemplate.queryForMap("SELECT source_type, source_id, operation_date FROM ejc_proequipment_rent_paramete_detail WHERE parameter_id = 611801");
        assertEquals("3", detail.get("source_type"));
        assertEquals(611811L, ((Number) detail.get("source_id")).longValue());
    }

    @Test
    void anEntranceStartBillIsNotWithdrawnWhileALaterEquipmentHasADownstreamBill() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (611881, 1, 'BT220221000000003', '设备启用单', 'rentEquipmentStart', 0)");
        // Only these two equipment's detail rows are cleared.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_paramete_detail WHERE parameter_id IN (611802, 611803)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_equipment_start WHERE id = 611821");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_acceptance WHERE id = 611831");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_acceptance (id, tenant_id, dr) VALUES (611831, 1, 0)");
        // Rent type '2' and entrance_rent_flag 1 put this bill on the entrance path rather than
        // the inner-rent one.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_equipment_start (id, tenant_id, rent_type, entrance_rent_flag, dr) VALUES (611821, 1, '2', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_equipment_start_sub (id, tenant_id, pid, source_id, dr)"
                + " VALUES (611822, 1, 611821, 611802, 0), (611823, 1, 611821, 611803, 0)");
        // the first equipment's newest row is its acceptance, the second's a later bill
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_paramete_detail (id, tenant_id, parameter_id, source_id, source_type, operation_date, dr)"
                + " VALUES (611824, 1, 611802, 611831, '1', '2026-03-01', 0), (611825, 1, 611803, 611841, '4', '2026-03-09', 0)");
        // Withdrawal is refused with code 1 because 611803's newest detail, dated 2026-03-09,
        // comes from bill 611841, even though 611802's newest detail is its own acceptance.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT220221000000003&billId=611821&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
