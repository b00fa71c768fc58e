package com.lorlalio.business.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The bill-state hooks of the start, stop and restitute bills: approval makes their quantity
 * flow effective and writes the price flow; a restitute confirmed by the supplier is not withdrawn.
 */
class RmatBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (14480, 1, 'RMAT_START', '启用单', 'start', 0), (14481, 1, 'RMAT_STOP', '停用单', 'stop', 0),"
                + " (14482, 1, 'BT221025000000001', '赔偿单', 'restitute', 0)");
        for (String table : new String[]{"ejc_rmat_start", "ejc_rmat_start_detail", "ejc_rmat_stop", "ejc_rmat_stop_detail",
                "ejc_rmat_restitute", "ejc_rmat_rmat_flow", "ejc_rmat_price_flow"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
    }

    @Test
    void approvingAStartBillWritesItsEffectiveFlowAndItsPriceAndWithdrawingRevertsThem() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_start (id, tenant_id, contract_id, project_id, start_time, dr) VALUES (14483, 1, 'C-1', 701, '2024-06-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_rmat_start_detail (id, tenant_id, start_id, material_id, num, unit_price, dr)"
                + " VALUES (14484, 1, 14483, 601, 5, 1.5, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_START&billId=14483&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal(5).compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_rmat_rmat_flow"
                + " WHERE source_id = 14483 AND flow_type = '5' AND effective_state = 1 AND detail_date = '2024-06-01'", BigDecimal.class)));
        assertEquals(0, new BigDecimal("1.5").compareTo(jdbcTemplate.queryForObject("SELECT price FROM ejc_rmat_price_flow"
                + " WHERE source_id = 14483 AND use_status = '1' AND contract_id = 'C-1'", BigDecimal.class)));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=RMAT_START&billId=14483&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_price_flow WHERE source_id = 14483 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT effective_state FROM ejc_rmat_rmat_flow WHERE source_id = 14483 AND dr = 0", Integer.class));
    }

    @Test
    void aStopBillIsNotWithdrawnBeforeALaterStartOfTheContract() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_stop (id, tenant_id, contract_id, project_id, stop_time, dr) VALUES (14485, 1, 'C-1', 701, '2024-06-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_rmat_stop_detail (id, tenant_id, stop_id, material_id, num, unit_price, dr) VALUES (14486, 1, 14485, 601, 3, 0.5, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_STOP&billId=14485&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("0.5").compareTo(jdbcTemplate.queryForObject("SELECT price FROM ejc_rmat_price_flow"
                + " WHERE source_id = 14485 AND use_status = '0'", BigDecimal.class)));

        jdbcTemplate.update("INSERT INTO ejc_rmat_start (id, tenant_id, contract_id, project_id, start_time, dr) VALUES (14487, 1, 'C-1', 701, '2024-06-05', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RMAT_STOP&billId=14485&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("撤回失败，该单据已存在下游停租启租单！"));
    }

    @Test
    void submittingARestituteRecordsTheCommitterAndAConfirmedOneIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_rmat_restitute (id, tenant_id, contract_id, restitute_date, confirm_flag, dr) VALUES (14488, 1, 'C-2', '2024-06-01', 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=BT221025000000001&billId=14488&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT commit_id FROM ejc_rmat_restitute WHERE id = 14488", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT confirm_flag FROM ejc_rmat_restitute WHERE id = 14488", Integer.class));

        jdbcTemplate.update("UPDATE ejc_rmat_restitute SET confirm_flag = 1 WHERE id = 14488");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT221025000000001&billId=14488&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("赔偿单供方已确认不支持撤回!"));
    }
}
