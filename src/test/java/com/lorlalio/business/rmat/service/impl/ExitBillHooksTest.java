/*
 * Calls the bill-state hook endpoints of the rmat web service for exit bills and exit applies,
 * then checks flow rows, confirm and commit columns, and the rows written to data_push_stub. seed
 * registers both bill types and clears their tables. It then writes one exit of 4 units of
 * material 601 for supplier 9 in org 14963, which the coordination row marks as coordinated, plus
 * a ledger row in the transfer flow. Some tests set columns by SQL between hook calls to steer
 * which rule each call meets. Two tests swap a field on the service bean and restore it
 * afterwards.
 */
package com.lorlalio.business.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.framework.skeleton.service.ServiceContexts;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The bill-state hooks of the exit bill and the exit apply: approval makes the exit's quantity
 * flow effective and, in an org coordinated with the suppliers' system, pushes the bill there;
 * withdrawal is refused once the supplier confirmed it, once rent is calculated past a row's stop
 * date, or (an apply of an org not coordinated) once an exit bill names it; an exit that does not
 * reach the supplier leaves no effective flow.
 */
class ExitBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    /**
     * This gives access to the service's own Spring context, so a test can fetch and alter its
     * CommonSupportService bean.
     */
    @Autowired
    private ServiceContexts.ServiceServlets serviceServlets;

    @BeforeEach
    void seed() {
        // The rows map the posted billTypeCode values to the service names 'exit' and 'exitApply'.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (14960, 1, 'BT210816000000006', '退场单', 'exit', 0), (14961, 1, 'RMAT_EXIT_APPLY', '退场申请', 'exitApply', 0)");
        for (String table : new String[]{"ejc_rmat_exit", "ejc_rmat_exit_detail", "ejc_rmat_exit_supplier", "ejc_rmat_exit_apply",
                "ejc_rmat_coordination_set", "ejc_rmat_rmat_flow", "ejc_rmat_calculate", "ejc_rmat_transfer_flow"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Only rows for exit URLs are removed, so push rows belonging to other tests stay in
        // place.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/openapi-stub/exit%'");
        // With supply_status 1, org 14963 counts as coordinated, so the exit and apply 14968 in
        // that org are pushed. Apply 14969 in org 14999 is not.
        jdbcTemplate.update("INSERT INTO ejc_rmat_coordination_set (id, tenant_id, org_id, supply_status, dr) VALUES (14962, 1, 14963, 1, 0)");
        // The exit starts with confirm_flag 2. Approval is expected to reset it to 0.
        jdbcTemplate.update("INSERT INTO ejc_rmat_exit (id, tenant_id, bill_code, org_id, contract_id, project_id, exit_date, confirm_flag, dr)"
                + " VALUES (14964, 1, 'EX-14964', 14963, 'C-E1', 701, '2024-07-01', 2, 0)");
        // stop_date is 2024-07-01, the date that the rent-calculation test compares against.
        jdbcTemplate.update("INSERT INTO ejc_rmat_exit_detail (id, tenant_id, exit_id, material_id, material_code, rent_out_num, stop_date, dr)"
                + " VALUES (14965, 1, 14964, 601, 'M-601', 4, '2024-07-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_rmat_exit_supplier (id, tenant_id, exit_id, exit_detail_id, supplier_id, real_out_num, dr)"
                + " VALUES (14966, 1, 14964, 14965, 9, 4, 0)");
        // the labour team's ledger row, as the exit's save writes it
        jdbcTemplate.update("INSERT INTO ejc_rmat_transfer_flow (id, tenant_id, source_id, source_detail_id, supplier_id, in_out_flag, effective_state, dr)"
                + " VALUES (14966, 1, 14964, 14966, 9, 2, 1, 0)");
    }

    @Test
    void approvingAnExitWritesItsEffectiveFlowAndPushesItToTheSupplier() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT210816000000006&billId=14964&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // The effective flow of type '2' carries 4, the quantity seeded on both the detail and the
        // supplier row.
        assertEquals(0, new BigDecimal(4).compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_rmat_rmat_flow"
                + " WHERE source_id = 14964 AND source_detail_id = 14965 AND flow_type = '2' AND effective_state = 1 AND dr = 0", BigDecimal.class)));
        // One push row for the exit must name both the bill code and the material code.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/openapi-stub/exit/push'"
                + " AND data LIKE '%EX-14964%' AND data LIKE '%M-601%'", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT confirm_flag FROM ejc_rmat_exit WHERE id = 14964", Integer.class));
        assertEquals(1L, jdbcTemplate.queryForObject("SELECT commit_id FROM ejc_rmat_exit WHERE id = 14964", Long.class));

        // Once confirm_flag is 1, withdrawal is refused with the confirmed-by-supplier message.
        jdbcTemplate.update("UPDATE ejc_rmat_exit SET confirm_flag = 1 WHERE id = 14964");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT210816000000006&billId=14964&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("退场单供方已确认不支持撤回!"));

        // With confirm_flag back at 0, withdrawal passes. The pre-withdrawal hook then writes a
        // delete push and sets both the quantity flow and the ledger row 14966 to not effective.
        jdbcTemplate.update("UPDATE ejc_rmat_exit SET confirm_flag = 0 WHERE id = 14964");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT210816000000006&billId=14964&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/openapi-stub/exit/delete'"
                + " AND data LIKE '%14964%'", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT effective_state FROM ejc_rmat_rmat_flow WHERE source_id = 14964 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT effective_state FROM ejc_rmat_transfer_flow WHERE id = 14966", Integer.class));
    }

    @Test
    void anExitWhoseApprovalCannotReachTheSupplierLeavesNoEffectiveFlow() throws Exception {
        // the suppliers' system is not reachable
        CommonSupportService supplier = serviceServlets.getContext(SERVICE).getBean(CommonSupportService.class);
        // The original field value is kept here so the finally block can put it back.
        Object tokenUrl = ReflectionTestUtils.getField(supplier, "tokenUrl");
        ReflectionTestUtils.setField(supplier, "tokenUrl", "");
        try {
            mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT210816000000006&billId=14964&state=1"))
                    .andExpect(jsonPath("$.code").value(1));
        } finally {
            // Restoring the field in finally keeps the shared bean working for later tests even
            // when the expectation above fails.
            ReflectionTestUtils.setField(supplier, "tokenUrl", tokenUrl);
        }
        // The failed push must leave no effective quantity flow for the exit.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_rmat_flow WHERE source_id = 14964 AND effective_state = 1", Integer.class));
    }

    @Test
    void anExitIsNotWithdrawnOnceRentIsCalculatedPastItsStopDateNorSubmittedWithoutRows() throws Exception {
        // rent_date 2024-07-31 is on or after the detail's stop_date of 2024-07-01. The message
        // names both dates.
        jdbcTemplate.update("INSERT INTO ejc_rmat_calculate (id, tenant_id, contract_id, rent_date, dr) VALUES (14967, 1, 'C-E1', '2024-07-31', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT210816000000006&billId=14964&state=3"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("2024-07-01小于等于最大租金计算日期【2024-07-31】，不允许弃审!"));

        // With no detail rows left, the submit hook refuses the exit.
        jdbcTemplate.update("DELETE FROM ejc_rmat_exit_detail");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=BT210816000000006&billId=14964&state=0"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("明细数据为空不允许提交！"));
    }

    @Test
    void approvingAnExitApplyPushesItAndAnApplyNamedByAnExitIsNotWithdrawn() throws Exception {
        // Apply 14968 is in coordinated org 14963 with confirm_flag 2. Apply 14969 is in org
        // 14999, which has no coordination row.
        jdbcTemplate.update("INSERT INTO ejc_rmat_exit_apply (id, tenant_id, bill_code, org_id, confirm_flag, dr) VALUES"
                + " (14968, 1, 'EA-14968', 14963, 2, 0), (14969, 1, 'EA-14969', 14999, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_EXIT_APPLY&billId=14968&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/openapi-stub/exitApply/push'"
                + " AND data LIKE '%EA-14968%'", Integer.class));
        // commit_id is read as a String here but as a Long for the exit. Both expect 1.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT commit_id FROM ejc_rmat_exit_apply WHERE id = 14968", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT confirm_flag FROM ejc_rmat_exit_apply WHERE id = 14968", Integer.class));

        // Before any exit names apply 14969, its withdrawal passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RMAT_EXIT_APPLY&billId=14969&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Pointing the seeded exit's apply_id at 14969 makes that apply referenced, so the second
        // withdrawal is refused.
        jdbcTemplate.update("UPDATE ejc_rmat_exit SET apply_id = 14969 WHERE id = 14964");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RMAT_EXIT_APPLY&billId=14969&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("退场申请单已被退场单引用不支持撤回!"));
    }
}
