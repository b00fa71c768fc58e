/*
 * Posts approval and withdrawal callbacks for the rent-out equipment start bill and checks how
 * they change the equipment ledger row, its history and a project-side start bill. seed registers
 * the hook code, empties the five tables and builds a chain: contract 127600, ledger row 127610 in
 * equipment_state 5 with one earlier history row, and start bill 127620 whose line points at the
 * ledger through source_id with a type_date. The bill's rent_harbor_type decides the outcome: bill
 * 127620 (value 2) changes the ledger only, while bill 127630 (value 1) is expected to create a
 * project start bill with the same ids. Each test approves first, because each withdrawal check
 * relies on what the approval wrote.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The start bill of equipment rented out: its approval starts the ledger's equipment on the line's
 * date and records it in the ledger's history; its withdrawal takes that record back.
 */
class OutRentEquipmentStartHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the row from an earlier run; it maps the hook code to the
        // outRentEquipmentStart service.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127601, 1, 'OUT_RENT_START_HOOK', '租出启用单', 'outRentEquipmentStart', 0)");
        for (String table : new String[]{"ejc_outequipmentcorp_rent_contract", "ejc_outequipmentcorp_rent_parameter", "ejc_outequipmentcorp_rent_paramete_detail",
                "ejc_outequipmentcorp_rent_equipment_start", "ejc_outequipmentcorp_rent_equipment_start_sub"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, contract_name, contract_performance_state, dr)"
                + " VALUES (127600, 1, '塔吊租出', '2', 0)");
        // Ledger row for one piece of equipment under the contract, with equipment_state 5 before
        // the start bill.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_parameter (id, tenant_id, code, contract_id, equipment_name, equipment_state, dr)"
                + " VALUES (127610, 1, 'CK0001', 127600, '塔吊', 5, 0)");
        // An earlier history row with source_type '1', which differs from the '3' row that
        // approval adds.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_paramete_detail (id, tenant_id, parameter_id, source_id, source_type, equipment_state, operation_date, dr)"
                + " VALUES (127611, 1, 127610, 127690, '1', 5, '2026-03-01', 0)");
        // rent_harbor_type 2 and bill_state 1; the second test uses a bill with value 1 to reach
        // the project side.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_equipment_start (id, tenant_id, contract_id, rent_harbor_type, sign_status, entrance_rent_flag, bill_state, dr)"
                + " VALUES (127620, 1, 127600, 2, 0, 0, 1, 0)");
        // source_id names the ledger row, and type_date is the date expected as the equipment's
        // start date.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_equipment_start_sub (id, tenant_id, pid, source_id, type_date, dr)"
                + " VALUES (127621, 1, 127620, 127610, '2026-03-10', 0)");
    }

    @Test
    void anApprovedStartBillStartsTheLedgersEquipmentUntilWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_START_HOOK&billId=127620&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval sets equipment_state to 2 and start_date to the line's type_date.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT equipment_state FROM ejc_outequipmentcorp_rent_parameter WHERE id = 127610", Integer.class));
        assertEquals("2026-03-10", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(start_date, '%Y-%m-%d') FROM ejc_outequipmentcorp_rent_parameter WHERE id = 127610", String.class));
        // The new history row is keyed by the start bill's id as source_id and by source_type '3',
        // and it carries the same date.
        assertEquals("2026-03-10", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(operation_date, '%Y-%m-%d') FROM ejc_outequipmentcorp_rent_paramete_detail"
                + " WHERE parameter_id = 127610 AND source_id = 127620 AND source_type = '3'", String.class));

        // Withdrawal through the after-withdrawal hook with state=0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=OUT_RENT_START_HOOK&billId=127620&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // No live history row for the bill remains.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_outequipmentcorp_rent_paramete_detail WHERE source_id = 127620 AND dr = 0", Integer.class));
        // equipment_state becomes 3, not the 5 that the ledger held before approval.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT equipment_state FROM ejc_outequipmentcorp_rent_parameter WHERE id = 127610", Integer.class));
    }

    @Test
    void theStartBillOfEquipmentRentedToAProjectReachesTheProjectUntilWithdrawn() throws Exception {
        // These rows in the project service's tables share the ids used below, so earlier runs are
        // cleared first to keep the counts exact.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_equipment_start WHERE id = 127630");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_equipment_start_sub WHERE pid = 127630");
        // rent_harbor_type 1 is the only field that differs from the first bill apart from the
        // ids.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_equipment_start (id, tenant_id, contract_id, rent_harbor_type, sign_status, entrance_rent_flag, bill_state, dr)"
                + " VALUES (127630, 1, 127600, 1, 0, 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_equipment_start_sub (id, tenant_id, pid, source_id, type_date, dr)"
                + " VALUES (127631, 1, 127630, 127610, '2026-03-10', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_START_HOOK&billId=127630&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // the project's own start bill (ejc-proequipment-web), with its line
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_rent_equipment_start_sub WHERE pid = 127630 AND id = 127631", Integer.class));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=OUT_RENT_START_HOOK&billId=127630&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawal removes the project-side start bill with the same id.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_rent_equipment_start WHERE id = 127630", Integer.class));
    }
}
