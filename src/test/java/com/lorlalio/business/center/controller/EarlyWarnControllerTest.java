/*
 * Drives the early-warning endpoints of the task-center service through MockMvc against a seeded
 * database, and checks both the JSON replies and the rows left behind. Each test starts from the
 * fixture built in seed: warning 26201 has two receivers and a linked running task, and warning
 * 26202 has no receivers. Requests go through mvc(SERVICE) with the post/get builders from
 * ServiceTestSupport. The assertions then read the tables directly through jdbcTemplate, so each
 * test expects the endpoint to have written straight into ejc_earlywarn and its child tables.
 */
package com.lorlalio.business.center.controller;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EarlyWarnControllerTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        // Runs before the inserts because every test inserts the same fixed ids.
        TaskCenterData.reset(jdbcTemplate);
        // 26201 is received by the caller (user 1) and user 2 and has a running task; 26202 by nobody
        jdbcTemplate.update("INSERT INTO ejc_earlywarn (id, tenant_id, org_id, org_name, earlywarn_name, bill_name, state, normal,"
                + " warn_set_id, create_time, dr) VALUES (26201, 1, 2602, '二六项目', '超付', '合同A', 1, 0, 26101, NOW(), 0),"
                + " (26202, 1, 2602, '二六项目', '超付', '合同B', 1, 0, 26101, NOW(), 0)");
        // Both receiver rows point at warning 26201 through pid. The detail and list replies join
        // their receiver_name values and append a count, which the tests expect as the two names
        // followed by a count of 2.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn_receiver (id, tenant_id, pid, receiver_id, receiver_name, dr) VALUES"
                + " (26211, 1, 26201, 1, '张三', 0), (26212, 1, 26201, 2, '李四', 0)");
        // The task is stored in state 'running'. The detail reply renders it as "id|code$label,"
        // with a display label in place of the raw state.
        jdbcTemplate.update("INSERT INTO ejc_task (id, tenant_id, code, task_state, dr) VALUES (26301, 1, 'RW-1', 'running', 0)");
        // The relation carries both the task id and its code. The supervise test joins on both
        // columns.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn_task_relation (id, tenant_id, earlywarn_id, task_id, task_code, dr)"
                + " VALUES (26221, 1, 26201, 26301, 'RW-1', 0)");
    }

    @Test
    void saveOrUpdateStoresTheWarning() throws Exception {
        // Ids travel as JSON strings. Code 0 means success, and data echoes the saved warning.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/saveOrUpdate").content(
                "{\"orgId\":\"2602\",\"earlywarnName\":\"延期\",\"billName\":\"合同C\",\"state\":1,\"normal\":0,\"warnSetId\":\"26101\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billName").value("合同C"));
        // Bill name 合同C is not in the fixture, so it identifies the row this call created.
        assertEquals("延期", jdbcTemplate.queryForObject("SELECT earlywarn_name FROM ejc_earlywarn WHERE bill_name = '合同C'", String.class));
    }

    @Test
    void queryDetailNamesTheReceiversTasksAndWarningType() throws Exception {
        // Warning setting 26101 is not inserted in this class, so the type name in the reply comes
        // from the data TaskCenterData.reset provides.
        mvc(SERVICE).perform(get(SERVICE, "/earlyWarn/queryDetail?id=26201"))
                .andExpect(jsonPath("$.data.receiveNames").value("张三,李四,等2人"))
                .andExpect(jsonPath("$.data.taskIds").value("26301|RW-1$处理中,"))
                .andExpect(jsonPath("$.data.warnSetTypeName").value("合同"));
    }

    @Test
    void deleteMarksTheWarningsDeleted() throws Exception {
        // The body is an array of id objects. 26202 is used because nothing refers to it. dr
        // becomes 1 and the row stays in the table.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/delete").content("[{\"id\":\"26202\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_earlywarn WHERE id = 26202", Integer.class));
    }

    @Test
    void queryListOfThePersonalPageAnswersTheWarningsTheCallerReceives() throws Exception {
        // orgId 2601 still finds warnings of org 2602, which lies below it in the shared org data.
        // personal=1 keeps only warnings whose receivers include the caller (user 1), so of 26201
        // and 26202 only 26201 is counted. total arrives as the string "1".
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/queryList").content("{\"params\":{\"personal\":{\"type\":\"eq\",\"value\":1},"
                + "\"orgId\":{\"type\":\"eq\",\"value\":\"2601\"},\"state\":{\"type\":\"eq\",\"value\":1}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].billName").value("合同A"))
                .andExpect(jsonPath("$.data.records[0].receiveNames").value("张三,李四,等2人"));
    }

    @Test
    void queryListWithoutPersonalPageNeedsTheProject() throws Exception {
        // With personal 0 and no orgId filter the request is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/queryList").content("{\"params\":{\"personal\":{\"type\":\"eq\",\"value\":0}}}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void queryListOfAWarningTypeWithoutSettingsIsEmpty() throws Exception {
        // A warning type with no settings answers success with an empty page rather than an error.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/queryList").content("{\"params\":{\"personal\":{\"type\":\"eq\",\"value\":0},"
                + "\"orgId\":{\"type\":\"eq\",\"value\":\"2602\"},\"warnSetTypeId\":{\"type\":\"eq\",\"value\":\"999\"}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.records.length()").value(0));
    }

    @Test
    void queryWarnListForFirstPageAnswersTheCallersOpenWarnings() throws Exception {
        // 26202 now also has the caller as receiver, but normal=1 is set next. The first page
        // still returns only 26201, so it lists only rows with normal 0.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn_receiver (id, tenant_id, pid, receiver_id, receiver_name, dr) VALUES (26213, 1, 26202, 1, '张三', 0)");
        jdbcTemplate.update("UPDATE ejc_earlywarn SET normal = 1 WHERE id = 26202");
        // warnSetTypeId "261" is not in this fixture; it is read from the shared data behind
        // setting 26101.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/queryWarnListForFirstPage").content("{}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].billName").value("合同A"))
                .andExpect(jsonPath("$.data[0].warnSetTypeId").value("261"));
    }

    @Test
    void ignoreWarnAndWarnAgain() throws Exception {
        // Ignoring stores the reason and moves state from 1 to 2. warnAgain below moves it back to
        // 1 and clears ignore_reason to NULL.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/ignoreWarn").content("{\"id\":\"26201\",\"ignorePerson\":\"张三\",\"ignoreReason\":\"已付\"}"))
                .andExpect(jsonPath("$.data.state").value(2));
        assertEquals("已付", jdbcTemplate.queryForObject("SELECT ignore_reason FROM ejc_earlywarn WHERE id = 26201", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/warnAgain").content("{\"id\":\"26201\"}")).andExpect(jsonPath("$.data.state").value(1));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT state, ignore_reason FROM ejc_earlywarn WHERE id = 26201");
        assertEquals(1, row.get("state"));
        assertNull(row.get("ignore_reason"));
    }

    @Test
    void superviseCreatesATaskOfTheWarningAndTellsItsReceivers() throws Exception {
        // Registers the TASK-CENTER bill-code rule with prefix RW, so supervise can give the new
        // task a code.
        TaskCenterData.billCodeRule(jdbcTemplate, 26901, "TASK-CENTER", "RW");
        // The K-prefixed keys are the task form's fields and are sent as they stand. The one
        // holding a list carries the assignees as id/name objects.
        mvc(SERVICE).perform(post(SERVICE, "/earlyWarn/supervise").content("{\"warnId\":\"26201\",\"K1611380530923\":\"高\","
                + "\"K1611318182986\":\"请处理\",\"K1611380532020\":\"超付\",\"K1611380497940\":\"2030-01-01\",\"K1611380531467\":\"处理超付\","
                + "\"userName\":\"tester\",\"K1611314183602\":[{\"id\":\"5\",\"name\":\"王五\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Both join columns must match, and the fixture task 26301 is excluded, so the query can
        // only find the task supervise just created.
        Map<String, Object> task = jdbcTemplate.queryForMap("SELECT t.* FROM ejc_task t JOIN ejc_earlywarn_task_relation r"
                + " ON r.task_id = t.id AND r.task_code = t.code WHERE r.earlywarn_id = 26201 AND t.id <> 26301");
        assertEquals("earlywarn", task.get("task_type"));
        // The expected description is two of the submitted values joined by CRLF and a label.
        assertEquals("请处理\r\n预警内容：超付", task.get("task_describe"));
        // The request has no orgId, so org_id 2602 is taken from warning 26201.
        assertEquals(2602L, task.get("org_id"));
        assertEquals("5", task.get("assign_user_id"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_task_receiver WHERE task_id = ? AND user_id = 5",
                Integer.class, task.get("id")));
        // receiver_id is a string column here, hence '5'.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '5'", Integer.class));
    }

    @Test
    void queryTotalWarnCenterNumCountsTheOpenWarningsBelowTheCallersOrg() throws Exception {
        // Closing 26202 with state 2 leaves 26201 as the only open warning, so the count is the
        // string "1".
        jdbcTemplate.update("UPDATE ejc_earlywarn SET state = 2 WHERE id = 26202");
        mvc(SERVICE).perform(get(SERVICE, "/earlyWarn/queryTotalWarnCenterNum")).andExpect(jsonPath("$.data").value("1"));
    }
}
