/*
 * Drives the declare plan endpoints of the ejc-promaterial-web service against one plan (135900)
 * with two detail rows of 10 and 5. Saving a declaration is expected to move each row's
 * monthPlanNum from surplus_nums into occupy_nums on the plan row it names. The plan's refer_state
 * is expected to go to 1 when part of the plan is declared and to 2 when all of it is. Deleting is
 * expected to restore the surplus and the state. Two more tests cover the purchase-person lookup
 * and the plan API's list of detail ids.
 */
package com.lorlalio.business.promaterial.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeclarePlanControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // The declare plan tables are emptied outright, so lookups by name find only the
        // declaration the test saved. The plan and its rows are cleared by their fixed ids.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_declare_plan");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_declare_plan_detail");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan WHERE id = 135900");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan_detail WHERE plan_id = 135900");
        // The plan starts at refer_state 0.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan (id, tenant_id, project_id, refer_state, dr) VALUES (135900, 1, 77, 0, 0)");
        // Each row starts with surplus_nums equal to nums and nothing occupied.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan_detail (id, tenant_id, plan_id, material_name, nums, surplus_nums, occupy_nums, dr)"
                + " VALUES (135901, 1, 135900, '钢筋', 10, 10, 0, 0), (135902, 1, 135900, '水泥', 5, 5, 0, 0)");
        // INSERT IGNORE keeps an existing row with this id. The rule is seeded for the save, whose
        // billCode is asserted non-empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (135903, 1, 'DECLARE_PLAN_CODE', 'SBJH', 4, 0)");
    }

    @Test
    void saveOrUpdateOccupiesThePlanRowsAndMarksThePlanPartlyDeclared() throws Exception {
        // Declaring 4 of row 135901's 10 should leave a surplus of 6, occupy 4 and leave the plan
        // at refer_state 1.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/saveOrUpdate").content("{\"name\":\"一月申报\",\"projectId\":77,"
                        + "\"declarePlanDetailList\":[{\"materialName\":\"钢筋\",\"sourceId\":135901,\"requirePlanDetailId\":135901,\"monthPlanNum\":4}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.declarePlanDetailList[0].planSurplusNums").value(6));
        assertEquals(0, new BigDecimal("6").compareTo(jdbcTemplate.queryForObject(
                "SELECT surplus_nums FROM ejc_promaterial_plan_detail WHERE id = 135901", BigDecimal.class)));
        assertEquals(0, new BigDecimal("4").compareTo(jdbcTemplate.queryForObject(
                "SELECT occupy_nums FROM ejc_promaterial_plan_detail WHERE id = 135901", BigDecimal.class)));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT refer_state FROM ejc_promaterial_plan WHERE id = 135900", Integer.class));
        // The detail row is found through its header's name, which shows it was stored under the
        // declaration just saved.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_declare_plan_detail"
                + " WHERE month_plan_num = 4 AND material_declare_plan_id = (SELECT id FROM ejc_promaterial_declare_plan WHERE name = '一月申报')", Integer.class));
    }

    @Test
    void saveOrUpdateRefusesAPlanWhoseRowsAreAllDeleted() throws Exception {
        // The only row is marked rowState del, so there are no live rows, and the save must fail
        // without writing a header.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/saveOrUpdate").content("{\"name\":\"空申报\","
                        + "\"declarePlanDetailList\":[{\"sourceId\":135901,\"monthPlanNum\":4,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not(0)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_declare_plan", Integer.class));
    }

    @Test
    void deleteHandsTheQuantityBackAndTheWholeDeclarationMarksThePlanDeclared() throws Exception {
        // Declaring 10 of 10 and 5 of 5 leaves both surpluses at 0, and the plan is expected to
        // reach refer_state 2.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/saveOrUpdate").content("{\"name\":\"全部申报\",\"projectId\":77,\"declarePlanDetailList\":["
                        + "{\"sourceId\":135901,\"requirePlanDetailId\":135901,\"monthPlanNum\":10},"
                        + "{\"sourceId\":135902,\"requirePlanDetailId\":135902,\"monthPlanNum\":5}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT refer_state FROM ejc_promaterial_plan WHERE id = 135900", Integer.class));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_declare_plan WHERE name = '全部申报'", Long.class);
        // The delete must hand back the full 10 and return the plan to state 0.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("10").compareTo(jdbcTemplate.queryForObject(
                "SELECT surplus_nums FROM ejc_promaterial_plan_detail WHERE id = 135901", BigDecimal.class)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT refer_state FROM ejc_promaterial_plan WHERE id = 135900", Integer.class));
    }

    @Test
    void rowsSharingOnePlanRowAllCountWhenSavedAndWhenDeleted() throws Exception {
        // Both rows draw on plan row 135901: 10 - 4 - 3 = 3. Counting only one of the two rows
        // would leave 6 or 7 instead.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/saveOrUpdate").content("{\"name\":\"两行申报\",\"projectId\":77,\"declarePlanDetailList\":["
                        + "{\"sourceId\":135901,\"requirePlanDetailId\":135901,\"monthPlanNum\":4},"
                        + "{\"sourceId\":135901,\"requirePlanDetailId\":135901,\"monthPlanNum\":3}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("3").compareTo(jdbcTemplate.queryForObject(
                "SELECT surplus_nums FROM ejc_promaterial_plan_detail WHERE id = 135901", BigDecimal.class)));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_declare_plan WHERE name = '两行申报'", Long.class);
        // The delete must give back both rows, 3 + 4 + 3 = 10.
        mvc(SERVICE).perform(post(SERVICE, "/declarePlan/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("10").compareTo(jdbcTemplate.queryForObject(
                "SELECT surplus_nums FROM ejc_promaterial_plan_detail WHERE id = 135901", BigDecimal.class)));
    }

    @Test
    void queryPurPersonListAnswersTheUsersOfTheRoleOfThePurchaseOrg() throws Exception {
        // INSERT IGNORE leaves these rows unchanged if an earlier run already created them. The
        // role-user row links user 135911 to role 135910 at org 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_permission_role (id, tenant_id, code, name, dr) VALUES (135910, 1, 'xmcg', '项目采购工程师', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (135911, 1, 'U135911', '李四', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_permission_role_user (id, tenant_id, role_id, user_id, user_name, org_id, dr)"
                + " VALUES (135912, 1, 135910, 135911, '李四', 1, 0)");
        // With purOrgType 1, the seeded user is expected to come back first.
        mvc(SERVICE).perform(get(SERVICE, "/declarePlan/queryPurPersonList").param("purOrgType", "1"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data[0].userCode").value("U135911"))
                .andExpect(jsonPath("$.data[0].userName").value("李四"));
    }

    @Test
    void planApiAnswersTheRowIdsOfThePlan() throws Exception {
        // Plan 135900 has two seeded rows, so two entries are expected.
        mvc(SERVICE).perform(get(SERVICE, "/api/planApi/getDetailsByPlanId").param("planId", "135900"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(2));
    }
}
