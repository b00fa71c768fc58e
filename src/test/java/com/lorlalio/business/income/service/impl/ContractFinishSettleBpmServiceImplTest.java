/*
 * Seeds a bill type, two approved income contracts and their finish-settle bills. It then posts
 * the workflow callbacks through /billState and reads back, with SQL, the contract status and the
 * project's finish_settle_mny. The first bill has a project, so the project total is checked too;
 * the second has none.
 */
package com.lorlalio.business.income.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The finish-settle hook (bean "contractFinishSettle"), as the workflow engine calls it:
 * approval marks the settled income contract finished (contract status 3), a withdrawal or an
 * abstention reopens it (2). The project's finish-settle total goes to the market service's project
 * register (IProjectApi.updateFinishSettleMny).
 */
class ContractFinishSettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    /**
     * Builds the callback path: the event is the last path segment, the bill type code and bill id
     * identify the bill, and state goes along as a query parameter.
     */
    private String hook(String event, long billId, int state) {
        return "/billState/" + event + "?billTypeCode=INCOME_FINISH_SETTLE&billId=" + billId + "&state=" + state;
    }

    @Test
    void approvalFinishesTheContractAndWithdrawalOrAbstentionReopensIt() throws Exception {
        // The bill type row maps INCOME_FINISH_SETTLE to service_name contractFinishSettle; INSERT
        // IGNORE keeps a rerun from failing on it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91350001, 1, 'INCOME_FINISH_SETTLE', '终结结算', 'contractFinishSettle', 0)");
        // Both contracts start at status 2, and the settle bills of 900 and 450 point at them by
        // contract_id.
        jdbcTemplate.update("INSERT INTO ejc_income_contract (id, tenant_id, bill_code, bill_state, project_id, contract_status, contract_tax_mny, dr)"
                + " VALUES (91350002, 1, 'SG-1', 3, 91350003, '2', 1000, 0), (91350004, 1, 'SG-2', 3, NULL, '2', 500, 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_finish_settle (id, tenant_id, bill_state, contract_id, project_id, end_settle_mny, dr)"
                + " VALUES (91350005, 1, 3, 91350002, 91350003, 900, 0), (91350006, 1, 3, 91350004, NULL, 450, 0)");

        // Deleting first puts the project back without a finish_settle_mny left from an earlier
        // run.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 91350003");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, dr) VALUES (91350003, 1, '一号楼', 0)");

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 91350005, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", status(91350002));
        // MySQL FORMAT gives two decimals as text, so 900 reads as 900.00 and a reset total as
        // 0.00.
        assertEquals("900.00", jdbcTemplate.queryForObject("SELECT FORMAT(finish_settle_mny, 2) FROM tcx_project WHERE id = 91350003", String.class));
        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack", 91350005, 0))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", status(91350002));
        assertEquals("0.00", jdbcTemplate.queryForObject("SELECT FORMAT(finish_settle_mny, 2) FROM tcx_project WHERE id = 91350003", String.class));

        // A bill without a project only writes the contract back.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 91350006, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", status(91350004));
        // Abstention reopens 91350004, while 91350002 stays at the 2 its withdrawal set.
        mvc(SERVICE).perform(post(SERVICE, hook("afterAbstainingProcessor", 91350006, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", status(91350004));
        assertEquals("2", status(91350002));
    }

    private String status(long contractId) {
        // contract_status is stored as text, so it is read and compared as a String.
        return jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_income_contract WHERE id = ?", String.class, contractId);
    }
}
