/*
 * Checks the purchase contract's freeze bills, the signature callback of its termination bill, the
 * file callback of its change bill and two contract queries for other services. seed empties the
 * contract, freeze, termination and change tables. It stores three contracts, a termination bill
 * on the second, a change bill on the first and a bill code rule for freezes. Calls within a test
 * run in sequence, so later calls see the rows earlier calls wrote.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The purchase contract's freeze bills, its termination's signature callback, the change's file
 * callback and the contract API of other services.
 */
class PurchaseContractControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract_freeze");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract_relieve");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_contract_change");
        // 712721 (bill_state 1) and 712722 (bill_state 3) share award 712790 and performance state
        // '2'. 712723 has bill_state 0, state '1' and another award. These differences decide
        // which contracts the freeze save and the queries accept.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract (id, tenant_id, contract_name, bill_state, contract_performance_state, target_result_id, dr) VALUES"
                + " (712721, 1, 'CG-1', 1, '2', 712790, 0), (712722, 1, 'CG-2', 3, '2', 712790, 0), (712723, 1, 'CG-3', 0, '1', 712791, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract_relieve (id, tenant_id, contract_id, signature_status, dr) VALUES (712731, 1, 712722, '1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract_change (id, tenant_id, contract_id, dr) VALUES (712741, 1, 712721, 0)");
        // The first freeze save expects a non-empty billCode. This freeze rule, with prefix and
        // sequence length, is seeded for it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (712751, 1, 'EQUIP_PURCHASE_CONTRACT_FREEZE_CORP', 'SBDJ', 4, 0)");
    }

    @Test
    void freezeSaveOrUpdateStoresOneOpenBillOfAContractInEffect() throws Exception {
        // A new freeze is stored with bill_state 0, so it is still open for the next call.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractFreeze/saveOrUpdate").content("{\"contractId\":712721,\"performanceStatus\":5}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_proequipmentcorp_purchase_contract_freeze WHERE contract_id = 712721", Integer.class));
        // A second freeze of the same contract is refused while that open bill exists.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractFreeze/saveOrUpdate").content("{\"contractId\":712721,\"performanceStatus\":5}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求"));
        // Contract 712723 is refused with the message that the chosen contract is not in effect.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractFreeze/saveOrUpdate").content("{\"contractId\":712723,\"performanceStatus\":5}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("所选合同未生效！"));
        // Only the first save stored a row, so the list holds exactly one freeze, on 712721.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractFreeze/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractId").value(712721));
    }

    @Test
    void relieveChangeStatusTerminatesTheContractOnceSigned() throws Exception {
        // Status "4" with a refCode sets the termination's signature_status to '4' and its
        // effective date. It also moves contract 712722's performance state to '4'.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractRelieveSignature/changeStatus").content("{\"billId\":\"712731\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_purchase_contract WHERE id = 712722", String.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proequipmentcorp_purchase_contract_relieve WHERE id = 712731", String.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_proequipmentcorp_purchase_contract_relieve WHERE id = 712731", java.util.Date.class));
        // The same call without refCode fails with the parameter-error message.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContractRelieveSignature/changeStatus").content("{\"billId\":\"712731\",\"status\":\"4\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("参数异常，请检查相关参数！"));
    }

    @Test
    void updateFileInfoStoresTheChangesContractFile() throws Exception {
        // The new file's id comes back as billData.contractFileId, and its online path is stored
        // as contract_file_path on the change.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseChangeFileUpdate/updateFileInfo").content("{\"billId\":712741,\"fileId\":712749,\"fileOnlinePath\":\"/f/712749\"}"))
                .andExpect(jsonPath("$.data.billData.contractFileId").value(712749));
        assertEquals("/f/712749", jdbcTemplate.queryForObject("SELECT contract_file_path FROM ejc_proequipmentcorp_purchase_contract_change WHERE id = 712741", String.class));
    }

    @Test
    void contractApiFindsTheContractsOfTheAwardsAndThoseInEffect() throws Exception {
        // Award 712790 matches two contracts, and CG-1 is listed first.
        mvc(SERVICE).perform(get(SERVICE, "/api/purchase/queryContractByTargetResultId?targetResultIdList=712790"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].contractName").value("CG-1"));
        // With initFlag=1 two contracts come back, matching the seeded rows with bill_state 1 and
        // 3, and CG-1 is first.
        mvc(SERVICE).perform(get(SERVICE, "/api/purchase/getPriceContractDataByCorpPurchase?initFlag=1"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].contractName").value("CG-1"));
    }
}
