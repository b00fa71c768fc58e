/*
 * Integration tests for exit bills of rented-in equipment and for rent orders, posted through
 * MockMvc and checked both in the reply and in the tables. The seed adds an org, numbering rules
 * with prefixes TC and DD, and one cooperating and one non-cooperating supplier. After emptying
 * the exit, ledger and order tables, it adds one ledger row of equipment in state 2 on contract
 * 127411. Saves send a head with child rows marked rowState add. The tests check that those rows
 * are stored with the new head's id as pid.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Equipment rented in by the corp: exit bills (checked against the equipment ledger) and orders to
 * cooperating suppliers.
 */
class RentExitAndOrderControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1279401, 1, 'APPEARANCE_CORP_CODE', 'TC', 4, 0), (1279402, 1, 'CORP_RENT_ORDER', 'DD', 4, 0)");
        // Supplier 127403 cooperates (1) and 127404 does not (0). The order test uses one of each.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (127403, 1, '甲租赁', 1, 0), (127404, 1, '乙租赁', 0, 0)");
        for (String table : new String[] {"appearance", "appearance_sub", "rent_parameter", "rent_order", "rent_order_detail"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // This is the ledger row that the first exit bill's line points at through sourceId.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_parameter (id, tenant_id, equipment_name, equipment_state, contract_id, dr)"
                + " VALUES (127410, 1, '塔吊', 2, 127411, 0)");
    }

    @Test
    void exitBillIsCodedWithItsRowsAndASecondWaitsForTheFirst() throws Exception {
        String bill = "{\"orgId\":\"1\",\"contractId\":\"127411\",\"rentEndDate\":\"2026-01-05 00:00:00\","
                + "\"appearanceSubList\":[{\"sourceId\":\"127410\",\"rowState\":\"add\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/appearance/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // Saving stores the head and its single child row, with pid set to the new head's id.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_proequipmentcorp_appearance WHERE contract_id = 127411", Long.class);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_appearance_sub WHERE pid = ?", Integer.class, id));
        // Putting the first bill back to state 0 makes it an exit bill not yet in effect. The
        // second save for the same contract is then refused with the message saying such a bill
        // exists.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_appearance SET bill_state = 0 WHERE id = " + id);
        mvc(SERVICE).perform(post(SERVICE, "/appearance/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("存在未生效的退场单，无法新增单据！"));
    }

    @Test
    void aLineWithoutItsOwnExitDateIsCheckedAgainstTheBillDate() throws Exception {
        // Ledger rows 127415 and 127416 on contract 127417 each get one operation date. The bill's
        // own exit date is earlier than both.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_paramete_detail WHERE parameter_id IN (127415, 127416)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_parameter (id, tenant_id, equipment_name, equipment_state, contract_id, dr)"
                + " VALUES (127415, 1, '塔吊', 2, 127417, 0), (127416, 1, '升降机', 2, 127417, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_paramete_detail (id, tenant_id, parameter_id, operation_date, dr)"
                + " VALUES (127418, 1, 127415, '2026-04-10', 0), (127419, 1, 127416, '2026-04-01', 0)");
        // The first line has its own exit date, later than its operation date, so it passes. The
        // second line has none and falls back to the bill date, which is earlier than its
        // operation date. The save therefore fails with a message naming that equipment (升降机) and
        // that operation date.
        String bill = "{\"orgId\":\"1\",\"contractId\":\"127417\",\"rentEndDate\":\"2026-03-01 00:00:00\",\"appearanceSubList\":["
                + "{\"sourceId\":\"127415\",\"rentEndDate\":\"2026-05-01 00:00:00\",\"rowState\":\"add\"},{\"sourceId\":\"127416\",\"rowState\":\"add\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/appearance/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("设备[升降机]退场日期不能小于2026-04-01"));
    }

    @Test
    void orderIsStoredWithItsRowsOnlyForACooperatingSupplier() throws Exception {
        // An order to cooperating supplier 127403 with one detail row of 2 items is saved and
        // given a bill code.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/saveOrUpdate").content("{\"orgId\":\"1\",\"supplierId\":\"127403\",\"projectName\":\"三号楼\","
                        + "\"rentOrderDetailList\":[{\"equipmentName\":\"挖机\",\"orderNumsSum\":2,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_proequipmentcorp_rent_order WHERE project_name = '三号楼'", Long.class);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_rent_order_detail WHERE pid = ?", Integer.class, id));
        // queryDetail returns the head together with its detail list.
        mvc(SERVICE).perform(get(SERVICE, "/rentOrder/queryDetail?id=" + id)).andExpect(jsonPath("$.data.rentOrderDetailList[0].equipmentName").value("挖机"));
        // Supplier 127404 has cooperate 0, so its order is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/saveOrUpdate").content("{\"orgId\":\"1\",\"supplierId\":\"127404\"}"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
