/*
 * Tests the supervision bill service of the task-centre service. Before every test, bill 26401 is
 * seeded with one overdue item and one future item. The tests cover save, update, detail, delete,
 * paged listing by org and the scheduled execute that counts overdue items, sends reminders and
 * finishes bills. They also cover the approval hooks: approval turns items into tasks, withdrawal
 * removes them unless a task has been handled, and submit requires items.
 */
package com.lorlalio.business.supervision.controller;

import static com.lorlalio.business.center.TaskCenterData.SERVICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import java.util.List;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupervisionMgrControllerTest extends ServiceTestSupport {

    @BeforeEach
    void seed() {
        // TaskCenterData.reset runs first, so each test seeds onto the same starting rows.
        TaskCenterData.reset(jdbcTemplate);
        // bill 26401, committed, of responsible user 21 in project 2602: item 26411 overdue, 26412 due in the future
        jdbcTemplate.update("INSERT INTO ejc_supervision (id, tenant_id, bill_code, bill_state, title, type, status, total_item_num,"
                + " finish_item_num, overdue_item_num, responsible_user_id, responsible_user_name, responsible_user_org_id,"
                + " initiator_id, initiator_name, dr) VALUES (26401, 1, 'DB-001', 1, '工期督办', '1', 0, 2, 0, 0, 21, '赵六', 2602, 1, 'tester', 0)");
        // Both items start running with overdue_flag 0, so only execute or approval can set the
        // overdue counts.
        jdbcTemplate.update("INSERT INTO ejc_supervision_sub (id, tenant_id, supervision_id, item_desc, item_estimated_finish_date,"
                + " handle_state, overdue_flag, dr) VALUES (26411, 1, 26401, '主体封顶', '2020-01-01', 'running', 0, 0),"
                + " (26412, 1, 26401, '竣工验收', '2099-01-01', 'running', 0, 0)");
    }

    @Test
    void saveOrUpdateStoresANewBillWithItsItemsAndCode() throws Exception {
        // Seeds rule SUPERVISION_MGR01 with prefix DB, so the new bill's code must start with DB.
        TaskCenterData.billCodeRule(jdbcTemplate, 26902, "SUPERVISION_MGR01", "DB");
        // With no id the bill is new; its two items give total_item_num 2, and it is stored in
        // bill state 0.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/saveOrUpdate").content("{\"title\":\"安全督办\",\"type\":\"1\","
                + "\"responsibleUserId\":\"21\",\"supervisionItemList\":[{\"itemDesc\":\"整改\",\"itemEstimatedFinishDate\":\"2099-01-01 00:00:00\"},"
                + "{\"itemDesc\":\"复查\",\"itemEstimatedFinishDate\":\"2099-02-01 00:00:00\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value(Matchers.startsWith("DB")));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT * FROM ejc_supervision WHERE title = '安全督办'");
        assertEquals(2, bill.get("total_item_num"));
        assertEquals(0, bill.get("bill_state"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supervision_sub WHERE supervision_id = ?", Integer.class, bill.get("id")));
    }

    @Test
    void saveOrUpdateOfAStoredBillCountsTheItemsLeft() throws Exception {
        // Item 26411 carries rowState del, so it is marked dr 1 and the total drops from 2 to 1,
        // while 26412 is kept and the title is updated.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/saveOrUpdate").content("{\"id\":\"26401\",\"title\":\"工期督办二\",\"type\":\"1\","
                + "\"supervisionItemList\":[{\"id\":\"26411\",\"rowState\":\"del\"},{\"id\":\"26412\",\"itemDesc\":\"竣工验收\","
                + "\"itemEstimatedFinishDate\":\"2099-01-01 00:00:00\",\"handleState\":\"running\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT total_item_num FROM ejc_supervision WHERE id = 26401", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_supervision_sub WHERE id = 26411", Integer.class));
        assertEquals("工期督办二", jdbcTemplate.queryForObject("SELECT title FROM ejc_supervision WHERE id = 26401", String.class));
    }

    @Test
    void queryDetailAnswersTheBillWithItsItems() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/supervision/queryDetail?id=26401"))
                .andExpect(jsonPath("$.data.billCode").value("DB-001")).andExpect(jsonPath("$.data.supervisionItemList.length()").value(2));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // Delete only marks the row, so it still exists with dr 1.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/delete").content("[{\"id\":\"26401\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_supervision WHERE id = 26401", Integer.class));
    }

    @Test
    void pageListAnswersTheBillsOfOrgsBelowTheCaller() throws Exception {
        // Bill 26402 sits in org 9999, outside the caller's orgs, so the page holds only bill
        // 26401 and the total reads "1".
        jdbcTemplate.update("INSERT INTO ejc_supervision (id, tenant_id, title, responsible_user_org_id, dr) VALUES (26402, 1, '外部', 9999, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/supervision/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1")).andExpect(jsonPath("$.data.records[0].title").value("工期督办"));
    }

    @Test
    void executeCountsOverdueItemsAndRemindsTheResponsibleUser() throws Exception {
        // Only item 26411 has a due date in the past, so it alone gets overdue_flag 1. The bill
        // counts 1 overdue item, and user 21 gets a subject naming the title and the count 1.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/execute").content("{\"tenantId\":\"1\"}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT overdue_item_num FROM ejc_supervision WHERE id = 26401", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT overdue_flag FROM ejc_supervision_sub WHERE id = 26411", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT overdue_flag FROM ejc_supervision_sub WHERE id = 26412", Integer.class));
        assertEquals("【工期督办】存在1项逾期协调事项，请立即处理。", jdbcTemplate.queryForObject(
                "SELECT subject FROM ejc_message_push WHERE receiver_id = '21'", String.class));
    }

    @Test
    void executeRunsWhenNoOpenBillHasItems() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_supervision_sub");
        // With no items left, execute must still answer code 0.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/execute").content("{}")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void executeFinishesABillWhoseItemsAreAllDone() throws Exception {
        jdbcTemplate.update("UPDATE ejc_supervision_sub SET handle_state = 'finish'");
        // With both items finished, execute sets status 1 and finish_item_num 2.
        mvc(SERVICE).perform(post(SERVICE, "/supervision/execute").content("{}")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT status, finish_item_num FROM ejc_supervision WHERE id = 26401");
        assertEquals(1, bill.get("status"));
        assertEquals(2, bill.get("finish_item_num"));
    }

    @Test
    void approvalMakesATaskAnItemAndWithdrawalRemovesThemUntilOneIsHandled() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code = 'SUPERVISION_MGR'");
        // The bill type links SUPERVISION_MGR to the service name supervision, which the
        // bill-state hooks look up.
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (26931, 1, 'SUPERVISION_MGR', '督办管理', 'supervision', 0)");
        String state = "?billTypeCode=SUPERVISION_MGR&billId=26401&state=3";
        // Approval makes one task per item, coded from the bill code plus a two-digit sequence
        // such as DB-001-01, typed supervision and assigned to user 21. It writes 4 history rows
        // and 2 receiver rows for user 21. It counts the one overdue item and links item 26411 to
        // the first task.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + state)).andExpect(jsonPath("$.code").value(0));
        List<Map<String, Object>> tasks = jdbcTemplate.queryForList("SELECT * FROM ejc_task ORDER BY code");
        assertEquals(2, tasks.size());
        assertEquals("DB-001-01", tasks.get(0).get("code"));
        assertEquals("supervision", tasks.get(0).get("task_type"));
        assertEquals("21", tasks.get(0).get("assign_user_id"));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_task_history", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_task_receiver WHERE user_id = 21", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT overdue_item_num FROM ejc_supervision WHERE id = 26401", Integer.class));
        assertEquals(tasks.get(0).get("id"), jdbcTemplate.queryForObject("SELECT task_id FROM ejc_supervision_sub WHERE id = 26411", Long.class));

        // A running history row on the first task makes the withdrawal check answer code 1; once
        // that row is removed the check passes.
        jdbcTemplate.update("INSERT INTO ejc_task_history (id, tenant_id, task_id, task_state, dr) VALUES (26451, 1, ?, 'running', 0)",
                tasks.get(0).get("id"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + state)).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("DELETE FROM ejc_task_history WHERE id = 26451");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + state)).andExpect(jsonPath("$.code").value(0));
        // After withdrawal no active task remains and no item still points at a task.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor" + state)).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_task WHERE dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supervision_sub WHERE task_id IS NOT NULL", Integer.class));
    }

    @Test
    void submitNeedsItems() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code = 'SUPERVISION_MGR'");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (26931, 1, 'SUPERVISION_MGR', '督办管理', 'supervision', 0)");
        // With every item marked deleted, submit is refused with the add-content message.
        jdbcTemplate.update("UPDATE ejc_supervision_sub SET dr = 1");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=SUPERVISION_MGR&billId=26401&state=0"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请添加督办内容后再进行提交！"));
    }
}
