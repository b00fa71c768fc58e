/*
 * Seeds three contracts for project 96770000 worth 100, 200 and 900, in bill states 1, 3 and 0. It
 * also seeds two settlements of the first contract, worth 120 and 500, in states 3 and 0. The test
 * then reads the finance service's expenditure report and the material service's contract lookup.
 * clean() removes the rows by id after the test; the project row itself is never inserted.
 */
package com.lorlalio.business.material.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The material contracts that the finance jobs read (IMaterialContractApi): a project's committed and approved contracts
 * and settlements in the project's expenditure report, and the contract a payment is pushed with.
 */
class MaterialContractApiTest extends ServiceTestSupport {

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract WHERE id BETWEEN 96770001 AND 96770003");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_purchase_settlement WHERE id BETWEEN 96770011 AND 96770012");
    }

    @Test
    void theProjectsExpenditureReportCountsItsEffectiveMaterialContractsAndSettlements() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract (id, tenant_id, project_id, amount_with_tax, bill_state, kingdee_purchase_code, dr)"
                + " VALUES (96770001, 1, 96770000, 100, 1, 'CGDD-96770', 0), (96770002, 1, 96770000, 200, 3, NULL, 0),"
                + " (96770003, 1, 96770000, 900, 0, NULL, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_purchase_settlement (id, tenant_id, contract_id, project_id, current_settlement_amount_tax, bill_state, dr)"
                + " VALUES (96770011, 1, 96770001, 96770000, 120, 3, 0), (96770012, 1, 96770001, 96770000, 500, 0, 0)");
        // 2 contracts totalling 300 = 100 + 200 leave out the state-0 contract of 900. Of the
        // settlements, only the 120 in state 3 is expected; the 500 in state 0 is left out.
        mvc("ejc-finance-web").perform(get("ejc-finance-web", "/report/projectOut?projectId=96770000"))
                .andExpect(jsonPath("$.data.materialPurchaseContract.number").value(2))
                .andExpect(jsonPath("$.data.materialPurchaseContract.contractAmount").value(300.0))
                .andExpect(jsonPath("$.data.materialPurchaseContract.settlementAmount").value(120.0));
        // The lookup is expected to return the contract's kingdee_purchase_code.
        mvc("ejc-zypms-web").perform(get("ejc-zypms-web", "/api/materialContract/getById?contractId=96770001"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.kingdeePurchaseCode").value("CGDD-96770"));
    }
}
