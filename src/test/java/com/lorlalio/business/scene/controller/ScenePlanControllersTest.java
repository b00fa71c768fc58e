/*
 * Exercises the scene service's schedule plans, plan changes and work orders through its HTTP
 * endpoints, with the database prepared and inspected through JdbcTemplate. The seed adds two
 * orgs, the code rules for plans, changes and work orders, and the change plan's bill type. It
 * then empties all seven scene tables so each test sees only its own rows. Plans and details are
 * either saved through the endpoint or inserted directly, and plantotal rows record a detail's
 * finish time and lag. A change is linked to its plan by change_id and reaches the plan when the
 * approval hook is called for it.
 */
package com.lorlalio.business.scene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 工期计划: schedule plans, their changes (applied when approved) and work orders at ejc-scene-web.
 */
class ScenePlanControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-scene-web";

    @BeforeEach
    void seed() {
        // Org 14800 is the one the list queries are authorised for through the authOrgIds header.
        // Saved bills start under org 1, so they stay out of those lists until moved.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0),"
                + " (14800, 1, 'ORG14800', '三公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (14831, 1, 'SCENE_PlAN_CODE', 'GQ', 4, 0), (14832, 1, 'SCENE_CHANGEPlAN_CODE', 'BG', 4, 0), (14833, 1, 'WORK_ORDER_CODE', 'GD', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (14834, 1, 'SCENE_CHANGEPLAN', '工期计划变更', 'sceneChangePlan', 0)");
        // Deletes every row, not just this class's ids, because plans are found by project and
        // details by name, and leftover rows could match those too.
        for (String table : new String[]{"plan", "plan_detail", "changeplan", "changeplan_detail", "plantotal", "plantotal_detail", "work_order"}) {
            jdbcTemplate.update("DELETE FROM ejc_scene_" + table);
        }
    }

    @Test
    void planIsSavedOncePerProjectAndShowsWhenItsDetailsFinished() throws Exception {
        // Two details in start-date order; only the first carries controlType gs and isKeynode Y.
        String plan = "{\"projectId\":5,\"projectName\":\"一号楼\",\"orgId\":1,\"detailList\":["
                + "{\"detailName\":\"基础\",\"controlType\":\"gs\",\"isKeynode\":\"Y\",\"detailStarDate\":\"2026-01-01\",\"detailEndDate\":\"2026-01-10\"},"
                + "{\"detailName\":\"主体\",\"isKeynode\":\"N\",\"detailStarDate\":\"2026-02-01\",\"detailEndDate\":\"2026-02-10\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/scenePlan/saveOrUpdate").content(plan))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The first detail is stored with flag 1 and the second with 0. Ordering by start date
        // ties each flag to its detail.
        assertEquals(Arrays.asList("1", "0"), jdbcTemplate.queryForList("SELECT d.detail_flag FROM ejc_scene_plan_detail d"
                + " JOIN ejc_scene_plan p ON p.id = d.plan_id WHERE p.project_id = 5 ORDER BY d.detail_star_date", String.class));
        // Saving the same JSON again for project 5 is refused with code 1 and the
        // one-plan-per-project message, so a single plan remains.
        mvc(SERVICE).perform(post(SERVICE, "/scenePlan/saveOrUpdate").content(plan))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("一个项目只能存在一个工期计划"));

        Long planId = jdbcTemplate.queryForObject("SELECT id FROM ejc_scene_plan WHERE project_id = 5", Long.class);
        Long firstId = jdbcTemplate.queryForObject("SELECT id FROM ejc_scene_plan_detail WHERE detail_name = '基础'", Long.class);
        // A summary in state 3 records the first detail as finished on 2026-01-12 with two lag
        // days. The second detail has no summary row.
        jdbcTemplate.update("INSERT INTO ejc_scene_plantotal (id, tenant_id, bill_state, dr) VALUES (14841, 1, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_plantotal_detail (id, tenant_id, pid, plan_detail_id, finish_time, lag_days, dr)"
                + " VALUES (14842, 1, 14841, ?, '2026-01-12', '2', 0)", firstId);
        // The first detail shows the recorded lag "2". The second still gets a non-empty lag
        // although nothing was recorded for it.
        mvc(SERVICE).perform(get(SERVICE, "/scenePlan/queryDetail?id=" + planId))
                .andExpect(jsonPath("$.data.detailList[0].lagDays").value("2"))
                .andExpect(jsonPath("$.data.detailList[1].lagDays").isNotEmpty());
        // The list is limited to the orgs in authOrgIds. With the plan under org 1 the search
        // finds nothing; after the plan is moved to 14800 it finds one.
        mvc(SERVICE).perform(post(SERVICE, "/scenePlan/queryList").header("authOrgIds", "14800")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\"}"))
                .andExpect(jsonPath("$.data.total").value(0));
        jdbcTemplate.update("UPDATE ejc_scene_plan SET org_id = 14800 WHERE project_id = 5");
        mvc(SERVICE).perform(post(SERVICE, "/scenePlan/queryList").header("authOrgIds", "14800")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\"}"))
                .andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void referOffersTheKeyNodesOfTheEffectivePlanNotYetSummarised() throws Exception {
        // An effective plan in state 3 with three details: 14844 and 14845 are key nodes, 14846 is
        // not.
        jdbcTemplate.update("INSERT INTO ejc_scene_plan (id, tenant_id, project_id, bill_state, dr) VALUES (14843, 1, 6, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_plan_detail (id, tenant_id, plan_id, detail_name, is_keynode, dr) VALUES"
                + " (14844, 1, 14843, '封顶', 'Y', 0), (14845, 1, 14843, '验收', 'Y', 0), (14846, 1, 14843, '放线', 'N', 0)");
        // This summary is only in state 1, yet its detail 14844 is already left out of the refer.
        jdbcTemplate.update("INSERT INTO ejc_scene_plantotal (id, tenant_id, bill_state, dr) VALUES (14847, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_plantotal_detail (id, tenant_id, pid, plan_detail_id, finish_time, dr)"
                + " VALUES (14848, 1, 14847, 14844, '2026-05-01', 0)");
        // Only 14845 comes back: 14846 is not a key node and 14844 is summarised. The key-node
        // flag is shown as a text label rather than Y. A project with no plan, 9, returns code 1.
        mvc(SERVICE).perform(get(SERVICE, "/scenePlan/refScenePlanData?pageNumber=1&pageSize=10").param("condition", "{\"projectId\":6}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].detailName").value("验收")).andExpect(jsonPath("$.data.records[0].keyNode").value("是"));
        mvc(SERVICE).perform(get(SERVICE, "/scenePlan/refScenePlanData?pageNumber=1&pageSize=10").param("condition", "{\"projectId\":9}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void referWithoutAProjectTakesTheNewestEffectivePlan() throws Exception {
        // Two plans on different projects: 14856, in state 3 and created in January, and 14857, in
        // state 1 and created in February.
        jdbcTemplate.update("INSERT INTO ejc_scene_plan (id, tenant_id, project_id, bill_state, create_time, dr) VALUES"
                + " (14856, 1, 6, 3, '2026-01-01 08:00:00', 0), (14857, 1, 8, 1, '2026-02-01 08:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_plan_detail (id, tenant_id, plan_id, detail_name, is_keynode, dr) VALUES"
                + " (14858, 1, 14856, '封顶', 'Y', 0), (14859, 1, 14857, '验收', 'Y', 0)");
        // Without a condition the refer returns one record, the key node of 14857, the plan with
        // the later create time, though that plan is in state 1.
        mvc(SERVICE).perform(get(SERVICE, "/scenePlan/refScenePlanData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].detailName").value("验收"));
    }

    @Test
    void anApprovedChangeMovesThePlanAndAddsEditsAndDeletesItsDetails() throws Exception {
        // The plan to be changed ends on 2026-06-30 and has two details, 14852 and 14853.
        jdbcTemplate.update("INSERT INTO ejc_scene_plan (id, tenant_id, project_id, bill_state, plan_end_date, dr) VALUES (14851, 1, 7, 3, '2026-06-30', 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_plan_detail (id, tenant_id, plan_id, detail_name, dr) VALUES"
                + " (14852, 1, 14851, '主体', 0), (14853, 1, 14851, '装饰', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/scenechangePlan/getProjectPlan?projectId=7")).andExpect(jsonPath("$.data.detailList.length()").value(2));
        // The change adds one detail, renames 14852 through its changeId and deletes 14853. It
        // also sets the plan's dates to 2026-03-01 through 2026-09-30.
        mvc(SERVICE).perform(post(SERVICE, "/scenechangePlan/saveOrUpdate").content("{\"projectId\":7,\"orgId\":1,\"planStarDate\":\"2026-03-01\","
                + "\"planEndDate\":\"2026-09-30\",\"detailList\":[{\"changeState\":\"add\",\"detailName\":\"幕墙\",\"controlType\":\"gs\"},"
                + "{\"changeState\":\"edit\",\"changeId\":\"14852\",\"detailName\":\"主体结构\"},{\"changeState\":\"del\",\"changeId\":\"14853\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        mvc(SERVICE).perform(post(SERVICE, "/scenechangePlan/queryList").header("authOrgIds", "14800").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
        // The change row points at its plan through change_id. Like plans, it is listed only once
        // its org is among authOrgIds.
        jdbcTemplate.update("UPDATE ejc_scene_changeplan SET org_id = 14800 WHERE change_id = 14851");
        mvc(SERVICE).perform(post(SERVICE, "/scenechangePlan/queryList").header("authOrgIds", "14800").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1));
        Long changeId = jdbcTemplate.queryForObject("SELECT id FROM ejc_scene_changeplan WHERE change_id = 14851", Long.class);

        // The approval hook, called with state 3 for the change's own id, applies the change to
        // plan 14851.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SCENE_CHANGEPLAN&billId=" + changeId + "&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The plan's end date is now the change's 2026-09-30 instead of 2026-06-30.
        assertEquals("2026-09-30", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(plan_end_date, '%Y-%m-%d') FROM ejc_scene_plan WHERE id = 14851", String.class));
        // Two live details remain: the renamed 14852 with flag 0, and the added detail with flag
        // 1. Like the first test's controlType gs detail, the added one ends with flag 1, and
        // 14853 is no longer live.
        assertEquals(Arrays.asList("主体结构:0", "幕墙:1"), jdbcTemplate.queryForList("SELECT CONCAT(detail_name, ':', detail_flag)"
                + " FROM ejc_scene_plan_detail WHERE plan_id = 14851 AND dr = 0 ORDER BY detail_flag", String.class));
    }

    @Test
    void workOrderTakesItsCodeFromTheRuleAndIsFoundByItsManager() throws Exception {
        // No code is sent; the response carries one made from the WORK_ORDER_CODE rule.
        mvc(SERVICE).perform(post(SERVICE, "/workOrder/saveOrUpdate").content("{\"manageName\":\"张三\",\"applyName\":\"李四\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.code").isNotEmpty());
        // The search text matches the manager name, and the record found is checked by its
        // applicant name.
        mvc(SERVICE).perform(post(SERVICE, "/workOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"张三\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].applyName").value("李四"));
        // Exports with an empty filter and reads the response bytes as an xlsx workbook.
        byte[] sheet = mvc(SERVICE).perform(post(SERVICE, "/workOrder/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(sheet))) {
            // Row index 1, the first row below row 0, holds the order, with the applicant in the
            // third column (index 2). Try-with-resources closes the workbook.
            assertEquals("李四", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
    }
}
