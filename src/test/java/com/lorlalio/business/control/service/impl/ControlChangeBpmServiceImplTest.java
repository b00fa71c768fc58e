/*
 * Drives the approval callbacks of the control change bill on ejc-prosub-web and checks how an
 * approved change is merged into the live control. The first test seeds a control 13152 with two
 * detail rows and a change bill 13153 with three change rows. It then approves the change and
 * reads back the control, its details and the history tables. The second test expects a withdraw
 * request for this bill type to be answered with code 1 and a message.
 */
package com.lorlalio.business.control.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ControlChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void afterApprovalProcessorKeepsTheOldControlAsHistoryAndMergesTheChangedRows() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13151, 1, 'PROSUB_CONTROL_CHANGE', 'controlChange', 0)");
        // All six tables are emptied, so the history query by source_control_id can find exactly
        // one header.
        for (String table : new String[]{"ejc_prosub_control", "ejc_prosub_control_detail", "ejc_prosub_control_change",
                "ejc_prosub_control_detail_change", "ejc_prosub_control_change_his", "ejc_prosub_control_detail_change_his"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The control points at the pending change 13153 and stands at version '1', while the
        // change carries version '2'.
        jdbcTemplate.update("INSERT INTO ejc_prosub_control (id, tenant_id, type, change_id, change_version, dr)"
                + " VALUES (13152, 1, 1, 13153, '1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_control_detail (id, tenant_id, control_id, change_type, project_num, control_price, dr)"
                + " VALUES (13161, 1, 13152, 0, 5, 10, 0), (13162, 1, 13152, 0, 7, 20, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_control_change (id, tenant_id, source_control_id, type, change_version, dr)"
                + " VALUES (13153, 1, 13152, 1, '2', 0)");
        // 13171 changes row 13161, 13172 deletes row 13162 (change type 2), 13173 is a new row
        jdbcTemplate.update("INSERT INTO ejc_prosub_control_detail_change (id, tenant_id, control_id, target_id, change_type, project_num, control_price, dr)"
                + " VALUES (13171, 1, 13153, 13161, 1, 8, 12, 0), (13172, 1, 13153, 13162, 2, 7, 20, 0), (13173, 1, 13153, NULL, 1, 3, 30, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_CONTROL_CHANGE&billId=13153&state=1"))
                .andExpect(jsonPath("$.code").value(0));

        Map<String, Object> control = jdbcTemplate.queryForMap("SELECT change_id, change_state, change_version FROM ejc_prosub_control WHERE id = 13152");
        // After approval the control no longer references a pending change, its change_state is 2,
        // and it takes the change's version.
        assertNull(control.get("change_id"));
        assertEquals(2, ((Number) control.get("change_state")).intValue());
        assertEquals("2", control.get("change_version"));
        // 13161 takes the values 8 and 12 from change row 13171.
        Map<String, Object> changed = jdbcTemplate.queryForMap("SELECT project_num, control_price FROM ejc_prosub_control_detail WHERE id = 13161");
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) changed.get("project_num")));
        assertEquals(0, new BigDecimal("12").compareTo((BigDecimal) changed.get("control_price")));
        // The row deleted by change type 2 stays in the table, flagged with dr = 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_control_detail WHERE id = 13162", Integer.class));
        // 13173 had no target_id, so it is added as a new live row; the query finds it by
        // excluding the two old ids.
        assertEquals(0, new BigDecimal("3").compareTo(jdbcTemplate.queryForObject(
                "SELECT project_num FROM ejc_prosub_control_detail WHERE control_id = 13152 AND dr = 0 AND id NOT IN (13161, 13162)", BigDecimal.class)));

        // queryForObject fails on zero or several rows, so this also checks that exactly one
        // history header was written.
        Long hisId = jdbcTemplate.queryForObject("SELECT id FROM ejc_prosub_control_change_his WHERE source_control_id = 13152", Long.class);
        // The history keeps the control's version from before the change.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT change_version FROM ejc_prosub_control_change_his WHERE id = ?", String.class, hisId));
        // the history keeps the rows as they stood, each pointing at its live row
        assertEquals(0, new BigDecimal("5").compareTo(jdbcTemplate.queryForObject(
                "SELECT project_num FROM ejc_prosub_control_detail_change_his WHERE control_id = ? AND target_id = 13161", BigDecimal.class, hisId)));
        // Two history detail rows: the two live rows as they stood before the merge, not the three
        // change rows.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_control_detail_change_his WHERE control_id = ?", Integer.class, hisId));
    }

    @Test
    void anApprovedChangeMayNotBeWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13151, 1, 'PROSUB_CONTROL_CHANGE', 'controlChange', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PROSUB_CONTROL_CHANGE&billId=13153&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("变更单不允许弃审!"));
    }
}
