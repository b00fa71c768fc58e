package com.lorlalio.business.fill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The day fill's hooks, as the workflow engine calls them: a fill made on an older plan version is
 * refused, approval copies its nodes onto the project's execution plan, raises the plan's version
 * and sends the plan to the fill queue, whose warning run lights the project; taking it back puts
 * the plan back.
 */
class DayFillBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    static final LocalDate TODAY = LocalDate.now();

    private String hook(String event, long billId, int state) {
        return "/billState/" + event + "?billTypeCode=PG_DAY_FILL&billId=" + billId + "&state=" + state;
    }

    @Test
    void approvalPushesTheFillIntoThePlanAndSendsItToTheFillQueue() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1790, 1, 'PG_DAY_FILL', '日进度反馈', 'dayFill', 0)");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, dr) VALUES (1700, 1, '日报项目', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, fill_version, dr) VALUES (1701, 1, 1700, 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code,"
                + " plan_state, plan_start, plan_finish, predict_start, predict_finish, plan_num, need_num, constraint_type, dr)"
                + " VALUES (1702, 1, 1701, 1700, 1, '1', '1', 1, ?, ?, ?, ?, 250, 4, 0, 0)",
                TODAY.minusDays(2).toString(), TODAY.plusDays(8).toString(), TODAY.minusDays(2).toString(), TODAY.plusDays(8).toString());
        // the fill: started two days ago, 40 percent done, predicted to finish three days late
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_day_fill (id, tenant_id, bill_code, bill_state, project_id, fill_user_id, fill_date,"
                + " fill_version, dr) VALUES (1710, 1, 'DF-1', 2, 1700, 7, ?, 1, 0)", TODAY.toString());
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_day_fill_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code,"
                + " start, finish, duration, actual_start, percent_complete, resource_num, dr) VALUES (1711, 1, 1710, 1700, 1, '1', '1', ?, ?, 14, ?, 40, 6, 0)",
                TODAY.minusDays(2).toString(), TODAY.plusDays(11).toString(), TODAY.minusDays(2).toString());

        mvc(SERVICE).perform(post(SERVICE, hook("beforeApprovalProcessor", 1710, 2))).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("UPDATE ejc_zjkjprogress_day_fill SET fill_version = 2 WHERE id = 1710");
        mvc(SERVICE).perform(post(SERVICE, hook("beforeApprovalProcessor", 1710, 2))).andExpect(jsonPath("$.code").value(0));

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1710, 3))).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT fill_version FROM ejc_zjkjprogress_exec_plan WHERE id = 1701", Integer.class));
        Map<String, Object> node = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_exec_plan_detail WHERE id = 1702");
        assertEquals(TODAY.minusDays(2).toString(), String.valueOf(node.get("actual_start")).substring(0, 10));
        assertEquals(TODAY.plusDays(11).toString(), String.valueOf(node.get("predict_finish")).substring(0, 10));
        assertEquals(2, node.get("finish_state"));
        assertEquals(0, new BigDecimal(100).compareTo((BigDecimal) node.get("finish_num")));
        assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) node.get("diff_num")));

        // the fill queue's consumer lights the project: its node is predicted three days late
        String sql = "SELECT COUNT(*) FROM ejc_zjkjprogress_project_light WHERE exec_plan_id = 1701";
        for (int i = 0; i < 150 && jdbcTemplate.queryForObject(sql, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }
        Map<String, Object> light = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_project_light WHERE exec_plan_id = 1701");
        assertEquals(0, new BigDecimal(3).compareTo((BigDecimal) light.get("diff_value")));
        assertEquals("日报项目", light.get("project_name"));

        // taking it back: with no earlier fill the node is back at its plan
        mvc(SERVICE).perform(post(SERVICE, hook("afterAbstainingProcessor", 1710, 3))).andExpect(jsonPath("$.code").value(0));
        node = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_exec_plan_detail WHERE id = 1702");
        assertEquals(null, node.get("actual_start"));
        assertEquals(TODAY.plusDays(8).toString(), String.valueOf(node.get("predict_finish")).substring(0, 10));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT fill_version FROM ejc_zjkjprogress_exec_plan WHERE id = 1701", Integer.class));
    }
}
