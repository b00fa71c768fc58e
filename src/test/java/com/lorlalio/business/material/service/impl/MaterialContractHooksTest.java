/*
 * Drives the material service's bill-state callbacks for two bill types through hook(). seed()
 * registers both bill types and deletes every row the tests create: the contracts, their detail,
 * item and other-cost rows, the change and its child rows, the record tables and the picketage.
 * Each test therefore starts clean and can be rerun. One test checks the submit and approval
 * stamps and the refused abstain. The other takes a change from submit to approval, then checks
 * the record, the rewritten contract and the picketage's contract count.
 */
package com.lorlalio.business.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The material contract hook "materialContract" (submit and approval stamp the contract; a contract of another
 * company is not abstained from here) and the contract change hook "contractChange" (approval keeps the contract as it
 * was in a change record, then gives it the change's amounts, details, items and other costs, and counts the
 * picketage's contracts again).
 */
class MaterialContractHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    /**
     * Returns the ResultActions so each caller can chain its own expectations.
     */
    private ResultActions hook(String billType, String event, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92610201, 1, 'ZY_MATERIAL_CONTRACT_HOOK', '物资合同', 'materialContract', 0),"
                + " (92610202, 1, 'ZY_MATERIAL_CONTRACT_CHANGE_HOOK', '物资合同变更', 'contractChange', 0)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract WHERE id IN (92610210, 92610220)");
        // Builds the detail, item and other_cost tables and their _change counterparts. The live
        // tables are cleared by contract id and the change tables by change id.
        for (String table : new String[]{"detail", "item", "other_cost"}) {
            jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_" + table + " WHERE material_contract_id = 92610220");
            jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_" + table + "_change WHERE change_id = 92610240");
        }
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_change WHERE id = 92610240");
        // The record tables are keyed differently: detail records by contract detail id, item and
        // contract records by contract id, and other-cost records by other-cost id.
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_detail_record WHERE contract_detail_id IN (92610221, 92610222)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_item_record WHERE material_contract_id = 92610220");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_other_cost_record WHERE contract_other_cost_id = 92610224");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_contract_record WHERE material_contract_id = 92610220");
        jdbcTemplate.update("DELETE FROM ejc_zypms_bidprice_material_picketage WHERE id = 92610230");
    }

    @Test
    void aContractIsStampedOnSubmitAndApprovalAndAnotherCompanysIsNotAbstainedFromHere() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Gives organisation 1 an inner_code only when it has none, leaving any existing code
        // untouched.
        jdbcTemplate.update("UPDATE ejc_org_org SET inner_code = '0001' WHERE id = 1 AND (inner_code IS NULL OR inner_code = '')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, inner_code, org_type, dr)"
                + " VALUES (92610203, 1, 'ORG92610203', '二公司', 'ZZ92610203', 1, 0)");
        // The contract belongs to organisation 92610203, not to organisation 1.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract (id, tenant_id, org_id, org_name, depend_on_project, dr)"
                + " VALUES (92610210, 1, 92610203, '二公司', '0', 0)");
        // Submit is sent with state 5 and approval with state 3.
        hook("ZY_MATERIAL_CONTRACT_HOOK", "afterSubmitProcessor", 92610210, 5).andExpect(jsonPath("$.code").value(0));
        hook("ZY_MATERIAL_CONTRACT_HOOK", "afterApprovalProcessor", 92610210, 3).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_contract WHERE id = 92610210");
        // Submitting is expected to record 'tester' as the submitter code, and approval to set
        // effective_date.
        assertEquals("tester", contract.get("commit_user_code"));
        assertNotNull(contract.get("effective_date"));

        // The abstain is refused, and the message is expected to name the contract's organisation.
        hook("ZY_MATERIAL_CONTRACT_HOOK", "beforeAbstainingProcessor", 92610210, 3)
                .andExpect(jsonPath("$.msg").value("当前集采合同编制组织是【二公司】, 不可弃审！"));
    }

    @Test
    void anApprovedChangeIsRecordedAndBecomesTheContract() throws Exception {
        // The picketage id is also the contract's and the change's enquiry_price_bill_id, which
        // ties the approval to contract_sign below.
        jdbcTemplate.update("INSERT INTO ejc_zypms_bidprice_material_picketage (id, tenant_id, dr) VALUES (92610230, 1, 0)");
        // Before the change, the contract stands at 100 without tax and 113 with tax, with
        // changing_tax_mny 226.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract (id, tenant_id, enquiry_price_bill_id, amount_without_tax, amount_with_tax,"
                + " changing_tax_mny, dr) VALUES (92610220, 1, 92610230, 100, 113, 226, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_detail (id, tenant_id, material_contract_id, material_type_name, dr)"
                + " VALUES (92610221, 1, 92610220, '钢材', 0), (92610222, 1, 92610220, '水泥', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_item (id, tenant_id, material_contract_id, item_name, dr)"
                + " VALUES (92610223, 1, 92610220, '付款', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_other_cost (id, tenant_id, material_contract_id, dr) VALUES (92610224, 1, 92610220, 0)");
        // The change is in bill_state 5 (submitted) and carries amounts of 200 and 226.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_change (id, tenant_id, material_contract_id, bill_state, change_reason,"
                + " enquiry_price_bill_id, amount_without_tax, amount_with_tax, dr) VALUES (92610240, 1, 92610220, 5, '增量', 92610230, 200, 226, 0)");
        // Detail change 92610241 (type '2') targets detail 92610221, and 92610242 (type '6')
        // targets 92610222. 92610243 (type '1') has no contract detail.
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_detail_change (id, tenant_id, change_id, contract_detail_id, change_type,"
                + " material_type_name, dr) VALUES (92610241, 1, 92610240, 92610221, '2', '钢材', 0), (92610242, 1, 92610240, 92610222, '6', '水泥', 0),"
                + " (92610243, 1, 92610240, NULL, '1', '木材', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_item_change (id, tenant_id, change_id, contract_item_id, item_name, item_content, dr)"
                + " VALUES (92610244, 1, 92610240, 92610223, '付款', '月结', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_contract_other_cost_change (id, tenant_id, change_id, dr) VALUES (92610245, 1, 92610240, 0)");

        hook("ZY_MATERIAL_CONTRACT_CHANGE_HOOK", "afterSubmitProcessor", 92610240, 5).andExpect(jsonPath("$.code").value(0));
        // Submitting the change is expected to copy its state 5 onto the contract's
        // change_bill_state.
        assertEquals(5, jdbcTemplate.queryForObject("SELECT change_bill_state FROM ejc_zypms_material_contract WHERE id = 92610220", Integer.class));

        hook("ZY_MATERIAL_CONTRACT_CHANGE_HOOK", "afterApprovalProcessor", 92610240, 3).andExpect(jsonPath("$.msg").value("回调业务处理成功！"));
        // queryForMap requires exactly one record row for the contract.
        Map<String, Object> record = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_contract_record WHERE material_contract_id = 92610220");
        // The record is expected to keep the former amount_with_tax of 113. Subtracting after
        // intValue compares the value whatever numeric type the driver returns.
        assertEquals(0, ((Number) record.get("change_amount")).intValue() - 113);
        assertEquals("增量", record.get("change_reason"));
        // Both former details are expected to be recorded against the record id, including the one
        // the change removes.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zypms_material_contract_detail_record WHERE record_id = ?"
                + " AND contract_detail_id IN (92610221, 92610222)", Integer.class, record.get("id")));
        // The item record's change_id holds the record's id, not the change id 92610240.
        assertEquals(92610223L, jdbcTemplate.queryForObject("SELECT contract_item_id FROM ejc_zypms_material_contract_item_record WHERE change_id = ?",
                Long.class, record.get("id")));

        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_contract WHERE id = 92610220");
        // 226 matches both the change's amount_with_tax and the contract's former
        // changing_tax_mny.
        assertEquals(226, ((Number) contract.get("before_change_tax_mny")).intValue());
        assertEquals(1, contract.get("change_state"));
        // 水泥's detail is removed by its type '6' change. The remaining material names are joined
        // with '、'.
        assertEquals("钢材、木材", contract.get("material_type_names"));
        assertNull(contract.get("changing_tax_mny"));
        // Approval is expected to clear both change-tracking fields.
        assertNull(contract.get("change_bill_state"));
        // The new detail is expected to be live with the change row's id 92610243, next to the
        // kept 92610221.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zypms_material_contract_detail WHERE material_contract_id = 92610220"
                + " AND dr = 0 AND id IN (92610221, 92610243)", Integer.class));
        // The single live item is expected to carry the change's content.
        assertEquals("月结", jdbcTemplate.queryForObject("SELECT item_content FROM ejc_zypms_material_contract_item WHERE material_contract_id = 92610220"
                + " AND dr = 0", String.class));
        // Exactly one live other-cost row with an id other than 92610224 is expected, the one
        // taken from the change.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zypms_material_contract_other_cost WHERE material_contract_id = 92610220"
                + " AND dr = 0 AND id <> 92610224", Integer.class));
        // contract_sign is expected to be 1, the one contract that points at this picketage.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT contract_sign FROM ejc_zypms_bidprice_material_picketage WHERE id = 92610230", Integer.class));

        // The change is moved to state 3 directly, and the abstain callback is then refused with
        // this exact message.
        jdbcTemplate.update("UPDATE ejc_zypms_material_contract_change SET bill_state = 3 WHERE id = 92610240");
        hook("ZY_MATERIAL_CONTRACT_CHANGE_HOOK", "beforeAbstainingProcessor", 92610240, 3)
                .andExpect(jsonPath("$.msg").value("合同变更单据只能在提交未审批状态下才能执行此操作！"));
    }
}
