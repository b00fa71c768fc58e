/*
 * Drives /warn/suppliesWarn with one fixed task body and checks, through the normal flag of a
 * seeded ejc_earlywarn row, whether the warning was cleared. Each test starts from an empty
 * purchase table and one warning row of set 8761 with normal = 0. The two tests differ only in the
 * create_time of the single purchase they insert.
 */
package com.lorlalio.business.jlprogress.labor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The "bulk material application not made" warning: with an application made this month the warning
 * center is told that all is normal; without one the warning goes to the center, which refuses it for
 * the org and bill it lacks.
 */
class WarnControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-jlprogress-web";

    /**
     * The task is JSON whose defaultParam is itself a JSON string, hence the doubled escaping; its
     * warnSetId 8761 equals the seeded row's warn_set_id, so the endpoint's outcome shows on that
     * row.
     */
    private static final String TASK = "{\"billParams\":\"[]\",\"defaultParam\":\"{\\\"warnSetId\\\":8761,\\\"warnLevel\\\":\\\"1\\\","
            + "\\\"earlywarnName\\\":\\\"大宗物资设备申请表 未制单\\\"}\"}";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_jlprogress_material_purchase");
        // Only warnings of set 8761 are deleted, leaving any other rows of the shared table in
        // place.
        jdbcTemplate.update("DELETE FROM ejc_earlywarn WHERE warn_set_id = 8761");
        jdbcTemplate.update("INSERT INTO ejc_earlywarn (id, tenant_id, org_id, bill_name, normal, warn_set_id, unique_key, dr)"
                + " VALUES (8762, 1, 1, '大宗物资设备申请表', 0, 8761, 'k8762', 0)");
    }

    @Test
    void anApplicationOfThisMonthSetsTheWarningsOfTheSetNormal() throws Exception {
        // NOW() places the purchase inside the current month.
        jdbcTemplate.update("INSERT INTO ejc_jlprogress_material_purchase (id, tenant_id, create_time, dr) VALUES (8763, 1, NOW(), 0)");
        mvc(SERVICE).perform(post(SERVICE, "/warn/suppliesWarn").content(TASK))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("任务接受处理成功！"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT normal FROM ejc_earlywarn WHERE id = 8762", Integer.class));
    }

    @Test
    void withoutAnApplicationOfThisMonthTheWarningGoesToTheCenter() throws Exception {
        // Two months back is never in the current month, whatever today's date is, so no
        // application of this month exists.
        jdbcTemplate.update("INSERT INTO ejc_jlprogress_material_purchase (id, tenant_id, create_time, dr)"
                + " VALUES (8764, 1, DATE_SUB(NOW(), INTERVAL 2 MONTH), 0)");
        mvc(SERVICE).perform(post(SERVICE, "/warn/suppliesWarn").content(TASK))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("回调预警任务服务失败所有数据均有空值现象，请检查！"));
        // normal stays 0: the refused call leaves the warning row untouched.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT normal FROM ejc_earlywarn WHERE id = 8762", Integer.class));
    }
}
