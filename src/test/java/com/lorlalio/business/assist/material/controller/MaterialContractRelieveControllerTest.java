/*
 * Walks one contract through the relief rules of the assist material service, step by step on
 * shared rows, so the order matters. A contract with performance_status 1 is refused. One at 2
 * gets a relief bill. A second relief while the first is not approved is refused. The contract's
 * record lists the one relief. Once that relief's bill_state is 3, another is still refused, with
 * a different message.
 */
package com.lorlalio.business.assist.material.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MaterialContractRelieveControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void onlyAContractInForceIsRelievedOnceAndItsRecordListsTheRelief() throws Exception {
        // The rule supplies the JCXY-prefixed bill code that a saved relief must carry.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (25601, 1, 'ASSIST_RMAT_RENT_IN_CONTRACT_RELIEVE', 'JCXY', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_contract (id, tenant_id, bill_code, performance_status, dr)"
                + " VALUES (25602, 1, 'CGHT-25602', 2, 0), (25603, 1, 'CGHT-25603', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/materialContractRelieve/saveOrUpdate").content("{\"contractId\":25603}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("查询不到合同或合同状态为未签订或已终止或已作废！"));
        // A new relief is answered with a bill code and signatureStatus 0.
        mvc(SERVICE).perform(post(SERVICE, "/materialContractRelieve/saveOrUpdate").content("{\"contractId\":25602}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.signatureStatus").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/materialContractRelieve/saveOrUpdate").content("{\"contractId\":25602}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前合同存在非审批通过态的解除单，不允许保存!"));
        // The record answers the contract's own performance_status 2 together with the single
        // relief saved above.
        mvc(SERVICE).perform(get(SERVICE, "/materialContractRelieve/queryRelieveRecord?id=25602"))
                .andExpect(jsonPath("$.data.performanceStatus").value(2))
                .andExpect(jsonPath("$.data.detailList.length()").value(1));
        // Setting bill_state 3 directly gets past the not-approved check, so the next save reaches
        // the one-relief-per-contract rule.
        jdbcTemplate.update("UPDATE ejc_assistmaterial_contract_relieve SET bill_state = 3 WHERE contract_id = 25602");
        mvc(SERVICE).perform(post(SERVICE, "/materialContractRelieve/saveOrUpdate").content("{\"contractId\":25602}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("一个合同只能有一份合同解除协议!"));
    }
}
