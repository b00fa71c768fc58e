/*
 * Runs the task-center endpoints as user 1 on a shared fixture: three tasks, their receivers, and
 * one supervision bill whose single item is bound to task 26301. The count, list, my-list and
 * detail calls are checked against that fixture. The deal, close and assign calls are checked by
 * reading back ejc_task, ejc_task_history, ejc_task_receiver and ejc_supervision.
 */
package com.lorlalio.business.task.controller;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaskControllerTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        // The reset runs before the inserts, since the same ids are used by the message test.
        TaskCenterData.reset(jdbcTemplate);
        // the caller (user 1) receives 26301 (running, overdue) and 26302 (finish); 26303 is another user's, in another org
        jdbcTemplate.update("INSERT INTO ejc_task (id, tenant_id, code, task_name, task_type, task_state, task_duration, org_id,"
                + " promoter_id, assign_user_id, create_time, dr) VALUES"
                + " (26301, 1, 'RW-1', '主体封顶', 'supervision', 'running', '2020-01-01', 2602, 7, '1', '2024-01-01 08:00:00', 0),"
                + " (26302, 1, 'RW-2', '竣工验收', 'earlywarn', 'finish', '2099-01-01', 2602, 7, '1', '2024-01-02 08:00:00', 0),"
                + " (26303, 1, 'RW-3', '外部', 'earlywarn', 'running', '2099-01-01', 9999, 8, '8', '2024-01-03 08:00:00', 0)");
        // The receivers tie tasks 26301 and 26302 to user 1, and task 26303 to user 8.
        jdbcTemplate.update("INSERT INTO ejc_task_receiver (id, tenant_id, task_id, user_id, user_name, dr) VALUES"
                + " (26311, 1, 26301, 1, 'tester', 0), (26312, 1, 26302, 1, 'tester', 0), (26313, 1, 26303, 8, '他人', 0)");
        // The bill starts with one item, none finished and one overdue, at status 0; dealTask is
        // expected to move these counters.
        jdbcTemplate.update("INSERT INTO ejc_supervision (id, tenant_id, total_item_num, finish_item_num, overdue_item_num, status, dr)"
                + " VALUES (26401, 1, 1, 0, 1, 0, 0)");
        // The single item is bound to task 26301 and falls due on the same past date as that task.
        jdbcTemplate.update("INSERT INTO ejc_supervision_sub (id, tenant_id, supervision_id, item_estimated_finish_date, handle_state,"
                + " task_id, dr) VALUES (26411, 1, 26401, '2020-01-01', 'running', 26301, 0)");
    }

    @Test
    void countNumberCountsTheCallersTasksOfEachState() throws Exception {
        // The states are passed comma-separated, and each one gets its own key. running counts
        // 26301 and finish counts 26302. close answers 0 because no task is closed, and 26303 is
        // not counted for the caller.
        mvc(SERVICE).perform(get(SERVICE, "/task/countNumber?state=running,finish,close"))
                .andExpect(jsonPath("$.data.running").value(1)).andExpect(jsonPath("$.data.finish").value(1))
                .andExpect(jsonPath("$.data.close").value(0));
    }

    @Test
    void queryListFiltersByRelatedUserOverdueAndOrgAndCountsTheStates() throws Exception {
        // relationUserId 7 is the promoter of 26301 and 26302, and orgId 2601 is expected to match
        // both even though their org_id is 2602. The total is expected as the string "2", with
        // RW-2, which has the later create_time, first. Setting dataCount to true asks for state
        // counts alongside the page.
        mvc(SERVICE).perform(post(SERVICE, "/task/queryList").content("{\"params\":{\"relationUserId\":{\"type\":\"eq\",\"value\":\"7\"},"
                + "\"dataCount\":{\"type\":\"eq\",\"value\":\"true\"},\"orgId\":{\"type\":\"eq\",\"value\":\"2601\"}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("2")).andExpect(jsonPath("$.data.records[0].code").value("RW-2"))
                .andExpect(jsonPath("$.data.dataCount.runningNum").value(1)).andExpect(jsonPath("$.data.dataCount.finishNum").value(1));
        // overdueFlag alone, without paging fields, matches only RW-1, which is running with a
        // task_duration in the past. RW-2 is finished and RW-3 is dated in the future.
        mvc(SERVICE).perform(post(SERVICE, "/task/queryList").content("{\"params\":{\"overdueFlag\":{\"type\":\"eq\",\"value\":\"true\"}}}"))
                .andExpect(jsonPath("$.data.total").value("1")).andExpect(jsonPath("$.data.records[0].code").value("RW-1"));
    }

    @Test
    void queryMyListAnswersTheTasksTheCallerReceives() throws Exception {
        // Of the tasks the caller receives, only 26301 is running.
        mvc(SERVICE).perform(post(SERVICE, "/task/queryMyList").content("{\"params\":{\"taskState\":{\"type\":\"eq\",\"value\":\"running\"}},"
                + "\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1")).andExpect(jsonPath("$.data.records[0].code").value("RW-1"));
    }

    @Test
    void queryDetailAnswersTheTaskWithItsReceivers() throws Exception {
        // receiverList carries the task's ejc_task_receiver rows, here just tester.
        mvc(SERVICE).perform(get(SERVICE, "/task/queryDetail?id=26301"))
                .andExpect(jsonPath("$.data.code").value("RW-1")).andExpect(jsonPath("$.data.receiverList[0].userName").value("tester"));
    }

    @Test
    void dealTaskRecordsTheStepAndFinishesTheSupervisionItem() throws Exception {
        // Finishing 26301 records the solution in ejc_task_history and updates bill 26401. The
        // bill goes from one overdue item to one finished item, with status 1.
        mvc(SERVICE).perform(post(SERVICE, "/task/dealTask").content("{\"taskId\":\"26301\",\"taskState\":\"finish\",\"solution\":\"已封顶\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("finish", jdbcTemplate.queryForObject("SELECT task_state FROM ejc_task WHERE id = 26301", String.class));
        assertEquals("已封顶", jdbcTemplate.queryForObject("SELECT solution FROM ejc_task_history WHERE task_id = 26301", String.class));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT status, finish_item_num, overdue_item_num FROM ejc_supervision WHERE id = 26401");
        assertEquals(1, bill.get("status"));
        assertEquals(1, bill.get("finish_item_num"));
        assertEquals(0, bill.get("overdue_item_num"));
    }

    @Test
    void closeTaskClosesIt() throws Exception {
        // Closing sets task_state to close; a solution is sent along with it.
        mvc(SERVICE).perform(post(SERVICE, "/task/closeTask").content("{\"taskId\":\"26302\",\"solution\":\"不再处理\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("close", jdbcTemplate.queryForObject("SELECT task_state FROM ejc_task WHERE id = 26302", String.class));
    }

    @Test
    void assignTaskReplacesItsReceivers() throws Exception {
        // Both entries name task 26302, and together they replace its receivers. assign_user_id
        // becomes the user ids joined by commas, and only the two new receivers stay live, so user
        // 1's earlier row no longer counts.
        mvc(SERVICE).perform(post(SERVICE, "/task/assignTask").content("[{\"taskId\":\"26302\",\"userId\":\"21\",\"userName\":\"赵六\"},"
                + "{\"taskId\":\"26302\",\"userId\":\"22\",\"userName\":\"钱七\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals("21,22", jdbcTemplate.queryForObject("SELECT assign_user_id FROM ejc_task WHERE id = 26302", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_task_receiver WHERE task_id = 26302 AND dr = 0", Integer.class));
    }
}
