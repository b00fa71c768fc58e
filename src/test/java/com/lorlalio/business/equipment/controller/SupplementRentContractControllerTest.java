/*
 * Exercises the supplement-contract endpoints of the equipment service through the helpers of
 * EquipmentTestSupport. It also checks the supplement_flag column of the parent rent contracts.
 * Each test starts with two rent contracts in project 39410: 39400, already flagged, and 39401,
 * not flagged. The checkmakedata test builds its own cost-closing rows to reach each refusal in
 * turn.
 */
package com.lorlalio.business.equipment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 补充协议 of a rent contract: the contract's supplement flag follows its supplements; the project's
 * cost-closing estimates decide whether one may be entered.
 */
class SupplementRentContractControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // queryDetail below expects id 39001 to carry the bill code BC-1 that is given here.
        seed("ejc_equipment_supplement_rent_contract", "main_contract_id, bill_code", 39400L, "BC-1");
        jdbcTemplate.update("DELETE FROM ejc_equipment_rent_contract");
        // The rent contract table is emptied first, so only these two contracts exist.
        jdbcTemplate.update("INSERT INTO ejc_equipment_rent_contract (id, tenant_id, bill_code, contract_name, project_id, supplement_flag, dr)"
                + " VALUES (39400, 1, 'ZL-1', '塔吊租赁', 39410, 1, 0), (39401, 1, 'ZL-2', '吊车租赁', 39410, 0, 0)");
    }

    @Test
    void saveOrUpdateFlagsTheContract() throws Exception {
        // Saving a supplement for 39401 must raise that contract's flag from 0 to 1.
        String id = save("/supplementRentContract/saveOrUpdate", "-", "{\"mainContractId\":\"39401\",\"billCode\":\"BC-2\"}");
        assertEquals(39401L, jdbcTemplate.queryForObject("SELECT main_contract_id FROM ejc_equipment_supplement_rent_contract WHERE id = ?", Long.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplement_flag FROM ejc_equipment_rent_contract WHERE id = 39401", Integer.class));
    }

    @Test
    void checkmakedataRefusesAfterTheClosingDateOrWithAnUnapprovedEstimate() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_equipment_cost_closing");
        // With no cost-closing rows for the project, the check passes.
        ok(get(SERVICE, "/supplementRentContract/checkmakedata?projectId=39410"));
        // A closing date in the past gives the out-of-closing-window refusal.
        jdbcTemplate.update("INSERT INTO ejc_equipment_cost_closing (id, project_id, closing_date, bill_state, dr) VALUES (39420, 39410, '2000-01-01', 3, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplementRentContract/checkmakedata?projectId=39410"))
                .andExpect(jsonPath("$.msg").value("当前项目已不在成本关门期限内，无法新增补充协议！"));
        // Both closing rows now exist; the second has a future date but bill_state 0, and the
        // answer is the unapproved-estimate refusal.
        jdbcTemplate.update("INSERT INTO ejc_equipment_cost_closing (id, project_id, closing_date, bill_state, dr) VALUES (39421, 39410, '2999-01-01', 0, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/supplementRentContract/checkmakedata?projectId=39410"))
                .andExpect(jsonPath("$.msg").value("本项目下存在尚未过审的成本关门预估单，请先过审！"));
    }

    @Test
    void addConvertByConIdFillsTheSupplementFromTheContract() throws Exception {
        // The new supplement is filled from contract 39400: its id, its contract_name and its
        // project id, each returned as a string.
        mvc(SERVICE).perform(get(SERVICE, "/supplementRentContract/addConvertByConId?contractId=39400"))
                .andExpect(jsonPath("$.data.mainContractId").value("39400")).andExpect(jsonPath("$.data.mainContractName").value("塔吊租赁"))
                .andExpect(jsonPath("$.data.projectId").value("39410"));
    }

    @Test
    void queryDetailRecordListsTheContractsSupplements() throws Exception {
        // Here the id is the rent contract's; the answer shows its flag and its supplements, with
        // BC-1 first.
        mvc(SERVICE).perform(get(SERVICE, "/supplementRentContract/queryDetailRecord?id=39400"))
                .andExpect(jsonPath("$.data.supplementFlag").value(1)).andExpect(jsonPath("$.data.detailList[0].billCode").value("BC-1"));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/supplementRentContract/queryDetail?id=39001")).andExpect(jsonPath("$.data.billCode").value("BC-1"));
    }

    @Test
    void deleteClearsTheContractsFlag() throws Exception {
        // Row 39002 is removed beforehand; after the helper's delete, contract 39400 must end with
        // flag 0.
        jdbcTemplate.update("DELETE FROM ejc_equipment_supplement_rent_contract WHERE id = 39002");
        assertDeleted("/supplementRentContract/delete", "ejc_equipment_supplement_rent_contract");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT supplement_flag FROM ejc_equipment_rent_contract WHERE id = 39400", Integer.class));
    }

    @Test
    void queryList() throws Exception {
        assertListed("/supplementRentContract/queryList");
    }
}
