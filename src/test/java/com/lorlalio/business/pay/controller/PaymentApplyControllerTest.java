/*
 * Tests the payment apply endpoints of the prosub service and the filing-status write-back of a
 * contract relief. Every case starts from the same contract, settlement and relief rows, which the
 * seed deletes before reinserting so that earlier runs leave nothing behind.
 */
package com.lorlalio.business.pay.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaymentApplyControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Removing the fixed-id rows and any apply for contract 713101 before inserting avoids key
        // clashes and stray applies from a previous run.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 713101");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle WHERE id = 713111");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply WHERE contract_id = 713101");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_relieve WHERE id = 713121");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, org_id, dr) VALUES (713101, 1, '专业分包合同', 1000, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle (id, tenant_id, bill_code, contract_id, settle_type, bill_state, dr) VALUES (713111, 1, 'GCJS-9', 713101, 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_relieve (id, tenant_id, contract_id, filing_status, dr) VALUES (713121, 1, 713101, 0, 0)");
    }

    @Test
    void aPaymentApplyNamesTheSettlementItPaysAndIsReadAndDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (713191, 1, 'PAY_APPLY', 'FKSQ', 4, 0)");
        // settleNum carries the settlement id 713111; the save stores that settlement's bill code
        // GCJS-9 as settle_code, which the lookup below uses to find the new apply.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content("{\"contractId\":\"713101\",\"orgId\":\"1\",\"settleNum\":\"713111\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_payment_apply WHERE contract_id = 713101 AND settle_code = 'GCJS-9'", Long.class);
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryDetail?id=" + id)).andExpect(jsonPath("$.data.settleCode").value("GCJS-9"));
        // Delete takes an array of ids and leaves no live (dr = 0) row for the apply.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_payment_apply WHERE id = ? AND dr = 0", Integer.class, id));
    }

    @Test
    void theDetailListsTheFixedCostItemsFirstAndAnyOtherAfterThem() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_payment_apply (id, tenant_id, contract_id, dr) VALUES (713131, 1, 713101, 0)");
        // The rows are inserted with 临时借款 before 罚款, yet the detail lists 罚款 first, so the order
        // follows the fixed cost-item sequence rather than insertion order.
        jdbcTemplate.update("INSERT INTO ejc_payment_apply_detail (id, tenant_id, pay_id, cost_item, dr)"
                + " VALUES (713132, 1, 713131, '临时借款', 0), (713133, 1, 713131, '罚款', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryDetail?id=713131"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[0].costItem").value("罚款"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[1].costItem").value("临时借款"));
    }

    @Test
    void theReliefFilingStatusIsWrittenBack() throws Exception {
        // The relief row starts at filing_status 0 from the seed and holds 2 after the call.
        mvc(SERVICE).perform(post(SERVICE, "/api/contractRelieve/updateFilingStatus").content("{\"id\":\"713121\",\"filingStatus\":2}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT filing_status FROM ejc_prosub_contract_relieve WHERE id = 713121", Integer.class));
    }
}
