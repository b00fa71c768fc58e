/*
 * Posts an approval callback and then a withdrawal callback for a process settlement (bill 16892)
 * on contract 16891, and checks the settlement row and the settle pool. Setup seeds the bill type,
 * the contract, a contract-pool row for that contract and the settlement. It first deletes the
 * settlement and both pool rows, so reruns start alike.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SteelProsubProcessSettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void theApprovalMakesTheProcessSettleEffectiveStampsItsCommitterAndPoolsIt() throws Exception {
        // INSERT IGNORE keeps the fixed-id bill-type row from an earlier run. Its code is the
        // billTypeCode the callbacks send.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (16890, 1, 'BT-STEEL-16890', 'processSettle', 0)");
        // The contract uses INSERT IGNORE and is never deleted, so a row left by a previous run is
        // reused unchanged.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type,"
                + " project_id, org_id, bill_state, performance_status, contract_mny, contract_tax_mny, dr)"
                + " VALUES (16891, 1, 'GGFB-16891', '钢结构安装分包', 1, 0, 7, 1, 1, '2', 100, 110, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_settle WHERE id = 16892");
        // The contract-pool row is deleted and then inserted again with source_id set to the
        // contract's id, 16891.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16891");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 16892");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, dr) VALUES (16891, 1, 16891, 0)");
        // The settlement starts at bill_state 2 on contract 16891 and project 7, with amount 40
        // and tax amount 44. The pool assertion expects those figures back.
        jdbcTemplate.update("INSERT INTO ejc_prosub_settle (id, tenant_id, bill_code, contract_id, contract_type, settle_type, bill_state,"
                + " project_id, org_id, settle_date, mny, tax_mny, dr) VALUES (16892, 1, 'JS-16892', 16891, 1, 0, 2, 7, 1, '2024-05-01', 40, 44, 0)");

        // Approval with state 1 must answer code 0. The next two assertions expect it to set
        // effective_date and commit_user_code on the settlement.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT-STEEL-16890&billId=16892&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject("select effective_date from ejc_prosub_settle where id = 16892", java.util.Date.class));
        assertEquals("tester", jdbcTemplate.queryForObject("select commit_user_code from ejc_prosub_settle where id = 16892", String.class));
        // and the settlement lands in the settle pool with its code, contract, amounts and final flag
        assertEquals("JS-16892 16891 7 40.00 44.00 0", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag) FROM ejc_conbase_settle_pool WHERE source_id = 16892 AND dr = 0", String.class));
        // withdrawn once passed, it leaves the pool and stores that, though it never went to the collaboration service
        jdbcTemplate.update("UPDATE ejc_prosub_settle SET bill_state = 3, signature_status = 1, push_pool_flag = 1 WHERE id = 16892");
        // push_pool_flag is set to 1 just before this call, so the expected reset to 0 can only
        // come from the withdrawal itself.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=BT-STEEL-16890&billId=16892&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawal with state 3 must leave push_pool_flag at 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT push_pool_flag FROM ejc_prosub_settle WHERE id = 16892", Integer.class));
    }
}
