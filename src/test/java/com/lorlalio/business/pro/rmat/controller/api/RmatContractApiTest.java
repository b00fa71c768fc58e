/*
 * Seeds two contracts of one project plus one settlement, then applies a payment and a negative
 * apply amount. Afterwards it reads back the project summary and the settlement's offset sum, all
 * in one test whose later assertions depend on the earlier writes.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * What the payments (IRmatContractApi) write back onto the rent contracts and settlements of revolving materials, and
 * read of a project's contracts and a contract's settlements.
 */
class RmatContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void paymentsAddUpOnTheContractAndSettlementAndTheProjectsEffectiveBillsAreCounted() throws Exception {
        // Clearing the fixed ids first lets the plain INSERTs below run again on a database that
        // kept rows from an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_prormat_contract WHERE id IN (6571001, 6571002)");
        jdbcTemplate.update("DELETE FROM ejc_prormat_settle WHERE id = 6571011");
        // Contract 6571001 is in bill_state 3 with 300 of tax money and 10 already paid. Contract
        // 6571002 is in state 0 with 700, and the summary later leaves it out.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, project_id, contract_tax_mny, sum_pay_mny, bill_state, dr)"
                + " VALUES (6571001, 1, 6571000, 300, 10, 3, 0), (6571002, 1, 6571000, 700, 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_settle (id, tenant_id, project_id, contract_id, org_id, settle_tax_mny, offset_mny, bill_state, dr)"
                + " VALUES (6571011, 1, 6571000, 6571001, 1, 120, 15, 1, 0)");
        // Paying 50 with 20 of it prepaid leaves sum_pay_mny at 60, which is 10 + 50, so the
        // prepaid part is not added on top.
        mvc(SERVICE).perform(get(SERVICE, "/api/rmatContract/updateRentContractSumPayMny?contractId=6571001&payMny=50&prepayMny=20"))
                .andExpect(jsonPath("$.code").value(0));
        // A negative amount is accepted. sum_apply_mny is not seeded, and after adding -5 it reads
        // -5.
        mvc(SERVICE).perform(get(SERVICE, "/api/rmatContract/updateRentSettleSumApplyMny?settleId=6571011&mny=-5"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT sum_pay_mny FROM ejc_prormat_contract WHERE id = 6571001", BigDecimal.class)).isEqualByComparingTo("60");
        assertThat(jdbcTemplate.queryForObject("SELECT sum_apply_mny FROM ejc_prormat_settle WHERE id = 6571011", BigDecimal.class)).isEqualByComparingTo("-5");
        // The values num 1 and mny 300 show that only the state-3 contract is counted, with the
        // 700 of the state-0 one left out. The value settleMny 120 is the settle_tax_mny of the
        // single settlement.
        mvc(SERVICE).perform(get(SERVICE, "/api/rmatContract/getRmatContract?projectId=6571000"))
                .andExpect(jsonPath("$.data.num").value(1)).andExpect(jsonPath("$.data.mny").value(300.0))
                .andExpect(jsonPath("$.data.settleMny").value(120.0));
        // sumOffsetMny 15 is the offset_mny of the one settlement seeded for contract 6571001 in
        // org 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/rmatContract/getRentSettlementById?contractId=6571001&orgId=1"))
                .andExpect(jsonPath("$.data.sumOffsetMny").value(15.0));
    }
}
