/*
 * Tests the SRM plan workbench on project 97801: saving tasks, submitting and publishing the plan,
 * checked saves and task feedback. Submitting locks the plan, so the next task save is refused
 * until a plan change is started. Publishing then writes version V1.0 as the baseline and marks
 * its tasks PUBLISHED. Feedback moves a task's progress. An OFFLINE task needs a record text, and
 * a finished task takes no more feedback.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SrmPlanWorkbenchControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        // Builds the three plan table names from their shared prefix and empties each, along with
        // the timeline, so every test starts with no plan.
        for (String table : new String[]{"task", "task_feedback", "version"}) {
            jdbcTemplate.update("DELETE FROM ejc_market_srm_plan_" + table);
        }
        jdbcTemplate.update("DELETE FROM ejc_market_srm_project_timeline");
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 97801");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, org_id, status, valid_status, dr)"
                + " VALUES (97801, 1, 'SRM-1', '计划项目', 1, '2', '0', 0)");
    }

    @Test
    void aPlanIsSavedSubmittedLockedAndPublishedAsTheBaseline() throws Exception {
        // The task spans ten days counting both its planned start and end days, hence duration 10.
        // A new task starts as NOT_START.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/plan/tasks/save").content("[{\"projectId\":97801,\"taskName\":\"图纸会审\","
                + "\"taskType\":\"OFFLINE\",\"ownerId\":1,\"plannedStartDate\":\"2026-01-01 00:00:00\",\"plannedEndDate\":\"2026-01-10 00:00:00\"}]"))
                .andExpect(jsonPath("$.data[0].taskStatus").value("NOT_START")).andExpect(jsonPath("$.data[0].duration").value(10));
        // Submitting locks the plan; the next save is refused with the locked-plan message.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/plan/submit").content("{\"projectId\":97801}")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/plan/tasks/save").content("[{\"projectId\":97801,\"taskName\":\"放线\"}]"))
                .andExpect(jsonPath("$.msg").value("当前计划已锁定，请先发起计划变更后再编辑。"));
        // With a submitted plan the project cannot be deleted.
        mvc(SERVICE).perform(get(SERVICE, "/srm/planWorkbench/project/deleteCheck?projectId=97801")).andExpect(jsonPath("$.data.allowDelete").value(false));
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/plan/publish").content("{\"projectId\":97801}")).andExpect(jsonPath("$.code").value(0));
        // Joining on version_no shows that the version row and its task carry the same number. The
        // version is V1.0, baseline_flag is 1, and the task's plan_status is PUBLISHED.
        assertEquals("V1.0/1/PUBLISHED", jdbcTemplate.queryForObject("SELECT CONCAT(v.version_no, '/', v.baseline_flag, '/', t.plan_status)"
                + " FROM ejc_market_srm_plan_version v JOIN ejc_market_srm_plan_task t ON t.version_no = v.version_no WHERE v.project_id = 97801", String.class));
        // After save, submit and publish, the project detail holds three timeline entries.
        mvc(SERVICE).perform(get(SERVICE, "/srm/planWorkbench/project/detail?projectId=97801"))
                .andExpect(jsonPath("$.data.code").value("SRM-1")).andExpect(jsonPath("$.data.timeline.length()").value(3));
    }

    @Test
    void aTaskListWithAnInvalidTaskIsNotSavedInPart() throws Exception {
        // The second task has an empty name, so the whole list is refused.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/plan/tasks/save").content("[{\"projectId\":97801,\"taskName\":\"图纸会审\"},"
                + "{\"projectId\":97801,\"taskName\":\"\"}]"))
                .andExpect(jsonPath("$.msg").value("任务名称不能为空。"));
        // A count of 0 shows the valid first task was not stored either: the list is saved all or
        // not at all.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_market_srm_plan_task WHERE project_id = 97801", Integer.class));
    }

    @Test
    void feedbackMovesTheTasksProgressAndAnOfflineTaskNeedsItsRecord() throws Exception {
        // An OFFLINE task at progress 0, owned by user 1.
        jdbcTemplate.update("INSERT INTO ejc_market_srm_plan_task (id, tenant_id, project_id, task_name, task_type, owner_id, task_status, progress, dr)"
                + " VALUES (97901, 1, 97801, '图纸会审', 'OFFLINE', 1, 'NOT_START', 0, 0)");
        // Feedback without content on an OFFLINE task is refused.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/task/feedback").content("{\"taskId\":97901,\"progress\":50}"))
                .andExpect(jsonPath("$.msg").value("线下任务处理记录不能为空。"));
        // Progress 100 with content finishes the task and stores the content as latest_feedback.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/task/feedback").content("{\"taskId\":97901,\"progress\":100,\"content\":\"已会审\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("FINISHED/已会审", jdbcTemplate.queryForObject("SELECT CONCAT(task_status, '/', latest_feedback) FROM ejc_market_srm_plan_task"
                + " WHERE id = 97901", String.class));
        // One task, finished, so the plan's progress is 100.00.
        mvc(SERVICE).perform(get(SERVICE, "/srm/planWorkbench/plan/progress?projectId=97801"))
                .andExpect(jsonPath("$.data.progress").value(100.00)).andExpect(jsonPath("$.data.taskStats.finished").value(1));
        // Once FINISHED, the task refuses further feedback, even a lower progress.
        mvc(SERVICE).perform(post(SERVICE, "/srm/planWorkbench/task/feedback").content("{\"taskId\":97901,\"progress\":20,\"content\":\"再改\"}"))
                .andExpect(jsonPath("$.msg").value("已完成任务不允许继续编辑。"));
    }
}
