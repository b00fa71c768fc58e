/*
 * Covers the relieve bill of steel other contracts. Seed registers bill code rule OTH_REL with
 * prefix 'JC' and bill type STEEL_PROOTHER_RELIEVE. It then resets two contracts with equal
 * amounts that differ only in performance_status: 16810 at '2' and 16811 at '4'. The first test
 * saves, reads, lists and deletes a relieve for 16810 and checks both save refusals. The second
 * approves a seeded relieve and reads back the bill and contract statuses.
 */
package com.lorlalio.business.steelstructure.proother.relieve.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Relieve bills of the steel company's other contracts: only a performing contract is relieved,
 * once; an approved formal relieve voids the contract.
 */
class ProotherContractRelieveControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16801, 1, 'OTH_REL', 'JC', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16802, 1, 'STEEL_PROOTHER_RELIEVE', 'prootherContractRelieve', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id IN (16810, 16811)");
        // Relieve rows are deleted by contract_id, which also removes bills that the save endpoint
        // created under generated ids.
        jdbcTemplate.update("DELETE FROM ejc_proother_contract_relieve WHERE contract_id IN (16810, 16811)");
        // Only performance_status differs between the two contracts, so the refusal at 285 can
        // come from that column alone.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, performance_status, contract_mny, contract_tax_mny, dr)"
                + " VALUES (16810, 1, '2', 100, 110, 0), (16811, 1, '4', 100, 110, 0)");
    }

    @Test
    void relievesAPerformingContractOnce() throws Exception {
        // A draftType 1 save must return a 'JC' bill code and signatureStatus "1"; the id is kept
        // as a string for the URLs below.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/proothercontractRelieve/saveOrUpdate").content("{\"contractId\":16810,\"draftType\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("JC")))
                .andExpect(jsonPath("$.data.signatureStatus").value("1"))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The new relieve is stored with filing_status 0, and Long.valueOf turns the string id
        // back into the key type.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT filing_status FROM ejc_proother_contract_relieve WHERE id = ?", Integer.class, Long.valueOf(id)));
        // A second relieve of 16810 is refused while the first still exists, with the
        // one-agreement-per-contract message.
        mvc(SERVICE).perform(post(SERVICE, "/proothercontractRelieve/saveOrUpdate").content("{\"contractId\":16810,\"draftType\":1}"))
                .andExpect(jsonPath("$.msg").value("一个合同只能有一份合同解除协议!"));
        // Contract 16811 sits at performance_status '4', so the save is refused with the
        // not-found-or-not-performing message.
        mvc(SERVICE).perform(post(SERVICE, "/proothercontractRelieve/saveOrUpdate").content("{\"contractId\":16811,\"draftType\":1}"))
                .andExpect(jsonPath("$.msg").value("查询不到合同或合同状态非履约中！"));
        mvc(SERVICE).perform(get(SERVICE, "/proothercontractRelieve/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.contractId").value("16810"));
        // The filter params.contractId with type eq and value 16810 must count exactly the one
        // saved bill.
        mvc(SERVICE).perform(post(SERVICE, "/proothercontractRelieve/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":16810}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/proothercontractRelieve/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The delete is checked through the count of rows with dr = 0 dropping to 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proother_contract_relieve WHERE contract_id = 16810 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedFormalRelieveVoidsTheContract() throws Exception {
        // The bill is seeded with draft_type 2 and no status columns, so the statuses read back
        // below are written by the approval hook.
        jdbcTemplate.update("INSERT INTO ejc_proother_contract_relieve (id, tenant_id, bill_code, contract_id, draft_type, dr)"
                + " VALUES (16812, 1, 'JC-1', 16810, 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_PROOTHER_RELIEVE&billId=16812&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> relieve = jdbcTemplate.queryForMap("SELECT signature_status, performance_status, effective_date FROM ejc_proother_contract_relieve WHERE id = 16812");
        // signature_status comes back as the string "4", while performance_status is read through
        // Number as 5; the contract's own status also becomes '5'.
        assertEquals("4", relieve.get("signature_status"));
        assertEquals(5, ((Number) relieve.get("performance_status")).intValue());
        assertEquals("5", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proother_contract WHERE id = 16810", String.class));
    }
}
