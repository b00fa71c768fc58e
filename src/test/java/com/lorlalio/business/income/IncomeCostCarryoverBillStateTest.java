/*
 * Seeds one org, a customer inside it, two projects of that org with integration flags 1 and 0,
 * and one approved carryover on each. It then calls the hooks through the callback URL that hook
 * builds. The integrated bill's pushed record is found in nc_stub_arbill by the key kept in
 * source_id, so the take-back must follow the approval that wrote it.
 */
package com.lorlalio.business.income;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The cost carryover's hooks, as the workflow engine calls them: approval pushes the bill of a
 * project integrated with the NC finance system there as a receivable bill and keeps NC's key;
 * taking it back deletes it in NC and forgets the key. A project not integrated is not pushed.
 */
class IncomeCostCarryoverBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-income-web";

    /**
     * Builds the callback path for the INCOME_COST_CARRYOVER bill type: event picks the hook, and
     * billId and state go into the query string.
     */
    private String hook(String event, long billId, int state) {
        return "/billState/" + event + "?billTypeCode=INCOME_COST_CARRYOVER&billId=" + billId + "&state=" + state;
    }

    @Test
    void approvalPushesAnIntegratedProjectsBillToNcAndTakingItBackDeletesIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (8790, 1, 'INCOME_COST_CARRYOVER', '收入成本结转', 'incomeCostCarryover', 0)");
        // The org's code ORG8780 is what the pushed record carries as pk_org.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (8780, 1, 'ORG8780', '八公司', NULL, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_support_customer (id, tenant_id, code, name, inside_org_id, dr) VALUES (8781, 1, 'C1', '甲方', 8780, 0)");
        // Project 8782 is flagged '1' and 8784 '0'; only the bill on 8782 ends up with a pushed
        // record.
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, org_id, dept_id, industry_integration_flag, dr)"
                + " VALUES (8782, 1, '一号楼', 8780, 8783, '1', 0), (8784, 1, '二号楼', 8780, 8783, '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_cost_carryover (id, tenant_id, bill_code, bill_state, org_id, project_id, customer_id,"
                + " the_cost_mny, the_income_mny, dr) VALUES (8785, 1, 'JZ-1', 3, 8780, 8782, 8781, 80, 100, 0),"
                + " (8786, 1, 'JZ-2', 3, 8780, 8784, 8781, 80, 100, 0)");

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 8785, 3))).andExpect(jsonPath("$.code").value(0));
        String sourceId = jdbcTemplate.queryForObject("SELECT source_id FROM ejc_income_cost_carryover WHERE id = 8785", String.class);
        assertNotNull(sourceId);
        // The stored key finds the pushed record, whose pk_org is the org's code.
        assertEquals("ORG8780", jdbcTemplate.queryForObject("SELECT pk_org FROM nc_stub_arbill WHERE pk_bill = ?", String.class, sourceId));
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 8786, 3))).andExpect(jsonPath("$.code").value(0));
        // The bill on the unflagged project is approved with code 0 but gets no key.
        assertNull(jdbcTemplate.queryForObject("SELECT source_id FROM ejc_income_cost_carryover WHERE id = 8786", String.class));

        mvc(SERVICE).perform(post(SERVICE, hook("afterAbstainingProcessor", 8785, 3))).andExpect(jsonPath("$.code").value(0));
        assertNull(jdbcTemplate.queryForObject("SELECT source_id FROM ejc_income_cost_carryover WHERE id = 8785", String.class));
        // The key read earlier no longer matches any record once source_id has been cleared.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM nc_stub_arbill WHERE pk_bill = ?", Integer.class, sourceId));
    }
}
