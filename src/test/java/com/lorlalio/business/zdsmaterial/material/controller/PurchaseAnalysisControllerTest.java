/*
 * Seeds one project under a company, branch and project department with control plan sums, change
 * bills, purchase plan lines, orders, a main store's flows and stock, and dispose bills, then
 * reads them back through the purchase analysis endpoints. setUp runs cleanUp first, so rows left
 * by an aborted run cannot clash with the fixed ids. Every seeded id lies in 92104000–92104099,
 * the range cleanUp deletes. Each test asserts figures traced from these fixtures: the
 * per-material rows of the project, a company's rows grouped by branch and category, the project's
 * money totals, and its order lines.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The purchase ledger of a project: its control plan sum rows with what the approved changes add, what the
 * purchase plans ask beyond them, what was ordered and delivered, and the main store's flows and stock; the money
 * totals of the project; its order lines.
 */
class PurchaseAnalysisControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";
    private static final String PROJECT = "92104001";

    /**
     * Qualifies each "ejc_" table with the schema named after the current database plus "_zds", in
     * backticks, so the same SQL reaches the material schema. It queries DATABASE() on every call.
     * Tables written without it, such as ejc_org_org, stay in the current database.
     */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void setUp() {
        cleanUp();
        // Steel is controlled at 10 at price 2 and cement at 5; both sit in leaf category
        // 92104011, which the grouping test rolls up under its parent.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum (id, tenant_id, project_id, dr) VALUES (92104000, 1, 92104001, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum_detail (id, tenant_id, plan_id, project_id, org_id,"
                + " material_id, material_code, material_name, material_type_id, num, plan_num, price, dr) VALUES"
                + " (92104002, 1, 92104000, 92104001, 92104082, 92104020, 'M-1', '钢筋', 92104011, 10, 4, 2, 0),"
                + " (92104003, 1, 92104000, 92104001, 92104082, 92104021, 'M-2', '水泥', 92104011, 5, 0, 1, 0)"));
        // an approved change adds 2 of the steel; a change still open adds nothing
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan (id, tenant_id, bill_type, bill_state, project_id, org_id, dr)"
                + " VALUES (92104030, 1, 2, 3, 92104001, 92104082, 0), (92104031, 1, 2, 0, 92104001, 92104082, 0)"));
        // The change bill in state 0 carries 7 of steel; the expected changeNum of 2 shows it is
        // left out.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_detail (id, tenant_id, plan_id, material_id, num, dr) VALUES"
                + " (92104032, 1, 92104030, 92104020, 2, 0), (92104033, 1, 92104031, 92104020, 7, 0)"));
        // the purchase plans ask 13 of the steel: 3 beyond the 10 controlled
        jdbcTemplate.update(zds("INSERT INTO ejc_material_purchase_plan_detail (id, tenant_id, project_id, material_id, num, dr)"
                + " VALUES (92104050, 1, 92104001, 92104020, 9, 0), (92104051, 1, 92104001, 92104020, 4, 0)"));
        // Of the two orders only the state 3 one is expected in the ledger and the order list, so
        // the 100 on the state 0 order never reaches orderNum.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order (id, tenant_id, bill_code, bill_state, project_id, org_id, supplier_name, dr)"
                + " VALUES (92104040, 1, 'DD-92104040', 3, 92104001, 92104082, '钢厂', 0),"
                + " (92104041, 1, 'DD-92104041', 0, 92104001, 92104082, '钢厂', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order_detail (id, tenant_id, order_id, material_id, material_name,"
                + " material_type_id, detail_num, delivered_num, dr) VALUES (92104042, 1, 92104040, 92104020, '钢筋', 92104011, 8, 5, 0),"
                + " (92104043, 1, 92104041, 92104020, '钢筋', 92104011, 100, 0, 0)"));
        // Sand (M-3) is held by no plan, so its code and category code in the ledger must come
        // from this table.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_material (id, tenant_id, code, name, category_id, category_code, dr) VALUES"
                + " (92104020, 1, 'M-1', '钢筋', 92104011, '9210401001', 0), (92104021, 1, 'M-2', '水泥', 92104011, '9210401001', 0),"
                + " (92104022, 1, 'M-3', '砂石', 92104011, '9210401001', 0)"));
        // the main store (attr flag 1) of the project: 6 steel in, 2 out; 3 sand in, which no plan holds
        jdbcTemplate.update(zds("INSERT INTO ejc_store (id, tenant_id, project_id, org_id, attr_flag, dr)"
                + " VALUES (92104060, 1, 92104001, 92104082, 1, 0)"));
        // These give steel alreadyEntryNum 6, alreadyOutNum 2 and entryMny 60, and with sand's 3
        // in for 30 the company totals of 9 entered for 90.
        jdbcTemplate.update(zds("INSERT INTO ejc_store_flow (id, tenant_id, store_id, project_id, org_id, material_id, material_code,"
                + " material_name, material_category_id, effective_state, in_out_flag, in_out_type, num, tax_mny, dr) VALUES"
                + " (92104061, 1, 92104060, 92104001, 92104082, 92104020, 'M-1', '钢筋', 92104011, 1, 1, 12, 6, 60, 0),"
                + " (92104062, 1, 92104060, 92104001, 92104082, 92104020, 'M-1', '钢筋', 92104011, 1, 2, 22, 2, 20, 0),"
                + " (92104063, 1, 92104060, 92104001, 92104082, 92104022, 'M-3', '砂石', 92104011, 1, 1, 11, 3, 30, 0)"));
        // Stock of 4 steel worth 40 and 3 sand worth 30 gives inventoryNum 4 for steel, 7 for the
        // group and surplusMny 70 in the money totals.
        jdbcTemplate.update(zds("INSERT INTO ejc_store_surplus (id, tenant_id, store_id, project_id, material_id, surplus_num,"
                + " surplus_mny, dr) VALUES (92104064, 1, 92104060, 92104001, 92104020, 4, 40, 0),"
                + " (92104065, 1, 92104060, 92104001, 92104022, 3, 30, 0)"));
        // a company, its branch and the branch's project department; a main category and its leaf
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, inner_code, org_type, dr) VALUES"
                + " (92104080, 1, 'C', '公司', NULL, '92104080', 2, 0), (92104081, 1, 'B', '分公司', 92104080, '92104080|92104081', 2, 0),"
                + " (92104082, 1, 'P', '项目部', 92104081, '92104080|92104081|92104082', 5, 0)");
        // The leaf's inner_code path starts with the main category's id, which is how a
        // categoryGroup naming 92104010 takes in rows typed 92104011.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag, dr)"
                + " VALUES (92104010, 1, '92104010', '钢材', '92104010', 1, 0, 0),"
                + " (92104011, 1, '9210401001', '螺纹钢', '92104010|92104011', 1, 1, 0)"));
        // Disposals of 15 in state 3 and 99 in state 0; disposeMny expects only the 15.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_dispose (id, tenant_id, bill_state, project_id, actual_dispose_tax_mny, dr)"
                + " VALUES (92104070, 1, 3, 92104001, 15, 0), (92104071, 1, 0, 92104001, 99, 0)"));
    }

    @AfterEach
    void cleanUp() {
        // Deletes by id range in each material table; the range covers every id the fixtures use,
        // categories included.
        for (String table : new String[] {"ejc_material_control_plan_sum", "ejc_material_control_plan_sum_detail",
                "ejc_material_control_plan", "ejc_material_control_plan_detail", "ejc_material_purchase_plan_detail",
                "ejc_material_order", "ejc_material_order_detail", "ejc_material_material", "ejc_store", "ejc_store_flow",
                "ejc_store_surplus", "ejc_material_dispose", "ejc_material_category"}) {
            jdbcTemplate.update(zds("DELETE FROM " + table + " WHERE id BETWEEN 92104000 AND 92104099"));
        }
        // The org rows live in the current database, so this delete is not passed through zds().
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id BETWEEN 92104080 AND 92104082");
    }

    @Test
    void theLedgerSumsPlansChangesOrdersFlowsAndStockOfEachMaterial() throws Exception {
        // Three rows are expected: steel and cement from the plan sums, plus sand, which only the
        // store holds.
        String answer = mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysis/queryMaterialList").param("projectId", PROJECT))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andReturn().getResponse().getContentAsString();
        JSONArray rows = JSONObject.parseObject(answer).getJSONArray("data");
        JSONObject steel = null;
        JSONObject sand = null;
        // The rows carry no asserted order, so steel and sand are found by materialId; if one is
        // missing its variable stays null and the assertions below throw NullPointerException.
        for (int i = 0; i < rows.size(); i++) {
            long materialId = rows.getJSONObject(i).getLongValue("materialId");
            if (materialId == 92104020L) {
                steel = rows.getJSONObject(i);
            } else if (materialId == 92104022L) {
                sand = rows.getJSONObject(i);
            }
        }
        assertThat(steel.getBigDecimal("changeNum")).isEqualByComparingTo("2");
        // excessNum 3 is the 13 asked by the two purchase plan lines less the 10 controlled;
        // excessAmount 6 is those 3 at price 2.
        assertThat(steel.getBigDecimal("excessNum")).isEqualByComparingTo("3");
        assertThat(steel.getBigDecimal("excessAmount")).isEqualByComparingTo("6");
        // Only the state 3 order's line counts: 8 ordered, 5 delivered.
        assertThat(steel.getBigDecimal("orderNum")).isEqualByComparingTo("8");
        assertThat(steel.getBigDecimal("deliveryNum")).isEqualByComparingTo("5");
        // purchaseRate is ordered over controlled as a percentage, 8 / 10 × 100 = 80; the change's
        // 2 is not in the divisor.
        assertThat(steel.getBigDecimal("purchaseRate")).isEqualByComparingTo("80");
        assertThat(steel.getBigDecimal("alreadyEntryNum")).isEqualByComparingTo("6");
        assertThat(steel.getBigDecimal("alreadyOutNum")).isEqualByComparingTo("2");
        assertThat(steel.getBigDecimal("entryMny")).isEqualByComparingTo("60");
        // The 2 expected equals the 8 ordered less the 6 entered.
        assertThat(steel.getBigDecimal("unarchivedQuantityNum")).isEqualByComparingTo("2");
        assertThat(steel.getBigDecimal("inventoryNum")).isEqualByComparingTo("4");
        assertThat(sand.getBigDecimal("alreadyEntryNum")).isEqualByComparingTo("3");
        assertThat(sand.getString("materialTypeCode")).isEqualTo("9210401001");
        assertThat(sand.getString("materialCode")).isEqualTo("M-3");
    }

    @Test
    void aCompanysLedgerGroupsItsDepartmentsRowsByCategoryGroupAndBranch() throws Exception {
        // Asked as the company (orgType 2, id 92104080), grouped by org with one category group
        // naming the main category 92104010: the department's rows roll up into one group for the
        // branch, the company's direct child on the department's inner_code path.
        String answer = mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysis/queryMaterialList").param("orgType", "2")
                        .param("orgId", "92104080").param("groupType", "org").param("categoryGroup", "{\"钢材类\":\"92104010\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].belongOrgId").value(92104081))
                .andReturn().getResponse().getContentAsString();
        JSONObject group = JSONObject.parseObject(answer).getJSONArray("data").getJSONObject(0);
        // num 15 = 10 steel + 5 cement; purchaseRate 8 / 15 × 100 = 53.33 to two places; entries 6
        // + 3 = 9 worth 60 + 30 = 90; stock 4 + 3 = 7.
        assertThat(group.getBigDecimal("num")).isEqualByComparingTo("15");
        assertThat(group.getBigDecimal("changeNum")).isEqualByComparingTo("2");
        assertThat(group.getBigDecimal("orderNum")).isEqualByComparingTo("8");
        assertThat(group.getBigDecimal("purchaseRate")).isEqualByComparingTo("53.33");
        assertThat(group.getBigDecimal("alreadyEntryNum")).isEqualByComparingTo("9");
        assertThat(group.getBigDecimal("entryMny")).isEqualByComparingTo("90");
        assertThat(group.getBigDecimal("inventoryNum")).isEqualByComparingTo("7");
    }

    @Test
    void theMoneyTotalsOfAProjectCountItsFlowsStockAndApprovedDisposals() throws Exception {
        String answer = mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysis/getPurchaseMny").param("projectId", PROJECT))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        JSONObject totals = JSONObject.parseObject(answer).getJSONObject("data");
        // entryMny 90 sums both in flows, 60 + 30; outMny 20 is the one out flow; surplusMny 70 is
        // 40 + 30 of stock; disposeMny counts only the state 3 disposal's 15, not the 99.
        assertThat(totals.getBigDecimal("entryMny")).isEqualByComparingTo("90");
        assertThat(totals.getBigDecimal("outMny")).isEqualByComparingTo("20");
        assertThat(totals.getBigDecimal("allInMny")).isEqualByComparingTo("60");
        assertThat(totals.getBigDecimal("allOutMny")).isEqualByComparingTo("20");
        assertThat(totals.getBigDecimal("surplusMny")).isEqualByComparingTo("70");
        assertThat(totals.getBigDecimal("disposeMny")).isEqualByComparingTo("15");
        // With neither projectId nor an org given, the endpoint answers with an error message
        // instead of totals.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysis/getPurchaseMny"))
                .andExpect(jsonPath("$.msg").value("查询失败，项目信息、组织信息不能同时为空"));
    }

    @Test
    void theOrderListHoldsTheLinesOfTheProjectsEffectiveOrders() throws Exception {
        // The state 0 order is left out, leaving one line, from DD-92104040, with its supplier
        // name.
        mvc(SERVICE).perform(get(SERVICE, "/purchaseAnalysis/queryOrderList").param("projectId", PROJECT))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].billCode").value("DD-92104040"))
                .andExpect(jsonPath("$.data[0].supplierName").value("钢厂"));
    }
}
