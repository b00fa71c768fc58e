/*
 * Checks that the running-task reminder messages only the assignee of a supervision item due
 * today. Of two running items, 26411 is due today and 26412 far in the future, so exactly one
 * message is expected, naming task 主体封顶 of assignee 21.
 */
package com.lorlalio.business.task.controller;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.List;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

class MessageSendSycControllerTest extends ServiceTestSupport {

    @Test
    void sendRunningTaskMsgRemindsTheAssigneesOfItemsDueToday() throws Exception {
        // The reset comes first because these ids, 26401 and 26301, are the same ones the
        // task-controller tests insert.
        TaskCenterData.reset(jdbcTemplate);
        jdbcTemplate.update("INSERT INTO ejc_supervision (id, tenant_id, dr) VALUES (26401, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_supervision_sub (id, tenant_id, supervision_id, item_estimated_finish_date, handle_state,"
                + " task_id, dr) VALUES (26411, 1, 26401, CURDATE(), 'running', 26301, 0), (26412, 1, 26401, '2099-01-01', 'running', 26302, 0)");
        jdbcTemplate.update("INSERT INTO ejc_task (id, tenant_id, task_name, assign_user_id, dr) VALUES"
                + " (26301, 1, '主体封顶', '21', 0), (26302, 1, '竣工验收', '22', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/task/msg/sendRunningTaskMsg")).andExpect(jsonPath("$.code").value(0));
        // Only messages to users 21 and 22 are counted, so messages to other receivers do not
        // affect the size check.
        List<String> subjects = jdbcTemplate.queryForList("SELECT subject FROM ejc_message_push WHERE receiver_id IN ('21', '22')", String.class);
        assertEquals(1, subjects.size());
        org.hamcrest.MatcherAssert.assertThat(subjects.get(0), Matchers.endsWith("为【主体封顶】的反馈时间，请尽快填写处理进度；"));
    }
}
