/*
 * Covers the suspend and resume bills of other contracts by seeding a bill-code rule, a bill type,
 * an org and one running contract before each test. The first test goes through the controller,
 * from save and validation to the newest-bill lookup, detail, list and delete. The second seeds
 * approved bills directly and drives the approval hooks to pause and then resume the contract,
 * checking the suspension record and the withdrawal refusal along the way.
 */
package com.lorlalio.business.steelstructure.other.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Suspend and resume bills of the steel company's other income contracts: one open bill a
 * contract, the newest bill and the record, and the approval that pauses or resumes the contract.
 */
class OtherContractSuspendControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // The rule with prefix 'ZT' is what generated bill codes are expected to start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16601, 1, 'OTHER_SUSPEND', 'ZT', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (16602, 1, 'STEEL_OTHER_SUSPEND', 'otherContractSuspend', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The contract and its bills are recreated before each test, so contract 16610 always
        // starts in status '2' with is_suspend 0 and no bills.
        jdbcTemplate.update("DELETE FROM ejc_other_contract WHERE id = 16610");
        jdbcTemplate.update("DELETE FROM ejc_other_contract_suspend WHERE contract_id = 16610");
        jdbcTemplate.update("INSERT INTO ejc_other_contract (id, tenant_id, bill_code, contract_status, is_suspend, dr) VALUES (16610, 1, 'QT-16610', '2', 0, 0)");
    }

    @Test
    void savesOneOpenBillAContractAndFindsItAsTheNewest() throws Exception {
        // suspendType "0" is a suspend bill, and orgId and parentOrgId point at the org seeded
        // above.
        String body = "{\"contractId\":16610,\"suspendType\":\"0\",\"orgId\":1,\"parentOrgId\":1}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/otherContractSuspend/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("ZT")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // A newly saved bill starts with bill_state 0, which makes it an open bill for its
        // contract.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_other_contract_suspend WHERE id = ?", Integer.class, Long.valueOf(id)));

        // A second save for the same contract is refused while the first bill is still open.
        mvc(SERVICE).perform(post(SERVICE, "/otherContractSuspend/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.msg").value("该合同存在未生效的暂停、复工单据!"));
        // Without an id, validation fails because of the open bill. Passing the open bill's own id
        // excludes it, so the check succeeds when that bill is edited.
        mvc(SERVICE).perform(get(SERVICE, "/otherContractSuspend/validateContract?contractId=16610"))
                .andExpect(jsonPath("$.data").value(false));
        mvc(SERVICE).perform(get(SERVICE, "/otherContractSuspend/validateContract?contractId=16610&id=" + id))
                .andExpect(jsonPath("$.data").value(true));
        mvc(SERVICE).perform(get(SERVICE, "/otherContractSuspend/queryLastSuspend?contractId=16610"))
                .andExpect(jsonPath("$.data.id").value(id));
        mvc(SERVICE).perform(get(SERVICE, "/otherContractSuspend/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.suspendType").value("0"));
        mvc(SERVICE).perform(post(SERVICE, "/otherContractSuspend/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":16610}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/otherContractSuspend/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so after the delete no active bill remains for the
        // contract.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_other_contract_suspend WHERE contract_id = 16610 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedSuspendBillPausesItsContractAndAResumeBillResumesIt() throws Exception {
        // Both bills are approved (state 3): 16611 suspends in January, and 16612, of suspend_type
        // '1', resumes in February.
        jdbcTemplate.update("INSERT INTO ejc_other_contract_suspend (id, tenant_id, bill_code, bill_state, contract_id, suspend_type, create_time, dr)"
                + " VALUES (16611, 1, 'ZT-1', 3, 16610, '0', '2024-01-01 00:00:00', 0), (16612, 1, 'ZT-2', 3, 16610, '1', '2024-02-01 00:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_OTHER_SUSPEND&billId=16611&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approving the suspend bill moves the contract from '2' to '4' and sets is_suspend to 1.
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT contract_status, is_suspend FROM ejc_other_contract WHERE id = 16610");
        assertEquals("4", contract.get("contract_status"));
        assertEquals(1, ((Number) contract.get("is_suspend")).intValue());
        // The record is looked up by contract id and lists the February bill ZT-2 first, ahead of
        // ZT-1.
        mvc(SERVICE).perform(get(SERVICE, "/otherContractSuspend/querySuspendRecord?id=16610"))
                .andExpect(jsonPath("$.data.isSuspend").value(1))
                .andExpect(jsonPath("$.data.suspendRecord[0].billCode").value("ZT-2"));
        // Withdrawal of 16611 returns code 1 because the newer bill 16612 exists for the same
        // contract.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_OTHER_SUSPEND&billId=16611&state=3"))
                .andExpect(jsonPath("$.code").value(1));

        // Approving the resume bill returns contract_status to '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_OTHER_SUSPEND&billId=16612&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_other_contract WHERE id = 16610", String.class));
    }
}
