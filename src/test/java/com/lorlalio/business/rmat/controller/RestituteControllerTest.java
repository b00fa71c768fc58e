/*
 * Exercises the compensation bill endpoints of the rmat web service through MockMvc and checks
 * both the JSON replies and the rows left in the shared database. Before each test, seed inserts
 * the org, bill-code rule and project rows and empties the bill, flow and calculation tables, so
 * every count starts at zero. The tests post the one BILL body, either as it stands or edited by
 * string replacement. They read the generated ids back with JsonPath and use them in later calls
 * and SQL checks.
 */
package com.lorlalio.business.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 赔偿单: saving sums the damages, maintenance and other costs, takes the project's departments
 * and writes a pending compensation flow; a second bill of the contract waits for the first, and
 * a bill dated before the contract's last rent calculation is refused.
 */
class RestituteControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    /**
     * Every test reuses this body. Its projectId names the seeded project, and its contractId is
     * the contract that the calculation row in the refusal test points at. Its restituteDate of
     * 2024-06-02 falls before that row's rent date of 2024-06-10.
     */
    private static final String BILL = "{\"contractId\":\"C-144\",\"contractName\":\"租赁合同\",\"billState\":0,\"projectId\":\"14470\",\"supplierName\":\"租赁商\","
            + "\"restituteDate\":\"2024-06-02 00:00:00\","
            + "\"restituteDetailList\":[{\"materialId\":\"601\",\"materialName\":\"钢管\",\"useStatus\":\"1\",\"damageNum\":2,\"damageMny\":100,\"taxRate\":10}],"
            + "\"restituteMaintainList\":[{\"materialId\":\"601\",\"maintainMny\":30,\"maintainTaxMny\":33}],"
            + "\"otherList\":[{\"coseName\":\"运费\",\"currentAmount\":20,\"currentTaxAmount\":22}]}";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets seed run before every test without failing on the key that the
        // previous run already inserted.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (14471, 1, 'TPD_RESTITUTE', 'PC', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO tcx_project (id, tenant_id, code, name, org_id, org_name, project_department_id, dr)"
                + " VALUES (14470, 1, 'P144', '周转项目', 1, '一公司', 14472, 0)");
        // Clearing the calculation table as well means only the refusal test has a rent
        // calculation that can block a save.
        for (String table : new String[]{"ejc_rmat_restitute", "ejc_rmat_restitute_scrap", "ejc_rmat_restitute_maintain",
                "ejc_rmat_restitute_other", "ejc_rmat_rmat_flow", "ejc_rmat_calculate"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
    }

    @Test
    void saveOrUpdateSumsTheCostsAndWritesAPendingFlowThatDeleteRemoves() throws Exception {
        // The expected orgId of 14472 is the project_department_id of seeded project 14470, and
        // parentOrgName is that project's org_name.
        String body = mvc(SERVICE).perform(post(SERVICE, "/restitute/saveOrUpdate").content(BILL))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.orgId").value("14472")).andExpect(jsonPath("$.data.parentOrgName").value("一公司"))
                .andExpect(jsonPath("$.data.restituteDetailList.length()").value(1))
                .andReturn().getResponse().getContentAsString();
        // JsonPath reads the id as a String, so the reply carries ids as JSON strings.
        String id = JsonPath.read(body, "$.data.id");
        // 100 of damages (110 with tax), 30 (33) of maintenance, 20 (22) of other costs
        assertEquals(0, new BigDecimal(150).compareTo(jdbcTemplate.queryForObject(
                "SELECT restitute_sum_mny FROM ejc_rmat_restitute WHERE id = ?", BigDecimal.class, id)));
        // 165 is 110 of damages plus 33 of maintenance plus 22 of other costs, the taxed
        // counterpart of the 150 above.
        assertEquals(0, new BigDecimal(165).compareTo(jdbcTemplate.queryForObject(
                "SELECT restitute_sum_tax_mny FROM ejc_rmat_restitute WHERE id = ?", BigDecimal.class, id)));
        // The pending flow's quantity of 2 is the detail row's damageNum. The flow is matched by
        // its source bill, flow type '7', effective_state 0 and the bill's contract.
        assertEquals(0, new BigDecimal(2).compareTo(jdbcTemplate.queryForObject("SELECT num FROM ejc_rmat_rmat_flow"
                + " WHERE source_id = ? AND flow_type = '7' AND effective_state = 0 AND contract_id = 'C-144'", BigDecimal.class, id)));

        // A total of exactly 1 holds only because seed emptied the bill table.
        mvc(SERVICE).perform(post(SERVICE, "/restitute/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].supplierSignStatusName").value("未签字"));

        // confirmFlag is changed here and then read back through queryDetail, which also returns
        // the other-cost rows.
        mvc(SERVICE).perform(post(SERVICE, "/restitute/updateConfirmFlag").content("{\"id\":\"" + id + "\",\"confirmFlag\":1}"))
                .andExpect(jsonPath("$.data.confirmFlag").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/restitute/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.confirmFlag").value(1)).andExpect(jsonPath("$.data.otherList[0].coseName").value("运费"));
        mvc(SERVICE).perform(get(SERVICE, "/restitute/refRestituteData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records[0].id").value(id));
        // Only the reply's content type is checked, not the workbook's contents.
        mvc(SERVICE).perform(post(SERVICE, "/restitute/excelExport").content("{}"))
                .andExpect(content().contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));

        // the first bill's flow is still pending, so the contract takes no second one
        mvc(SERVICE).perform(post(SERVICE, "/restitute/saveOrUpdate").content(BILL)).andExpect(jsonPath("$.code").value(1));

        // delete takes a JSON array of objects that carry ids.
        mvc(SERVICE).perform(post(SERVICE, "/restitute/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Both checks filter on dr = 0, so they hold whether delete removes rows or only marks
        // them.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_rmat_flow WHERE source_id = ? AND dr = 0", Integer.class, id));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_restitute WHERE dr = 0", Integer.class));
    }

    @Test
    void rowsDeletedOnAnEditLeaveTheBillTotals() throws Exception {
        // The bill is saved once. The edit below carries that bill's id, and the save is expected
        // to succeed even though the bill's own flow is still pending.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/restitute/saveOrUpdate").content(BILL)).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(saved, "$.data.id");
        // Each replace target occurs once in BILL. The first adds the bill id. The other two give
        // the damage row and the maintenance row their saved ids and mark them with rowState del.
        String edit = BILL.replace("{\"contractId\"", "{\"id\":\"" + id + "\",\"contractId\"")
                .replace("{\"materialId\":\"601\",\"materialName\"", "{\"id\":\"" + JsonPath.read(saved, "$.data.restituteDetailList[0].id")
                        + "\",\"rowState\":\"del\",\"materialId\":\"601\",\"materialName\"")
                .replace("{\"materialId\":\"601\",\"maintainMny\"", "{\"id\":\"" + JsonPath.read(saved, "$.data.restituteMaintainList[0].id")
                        + "\",\"rowState\":\"del\",\"materialId\":\"601\",\"maintainMny\"");
        mvc(SERVICE).perform(post(SERVICE, "/restitute/saveOrUpdate").content(edit)).andExpect(jsonPath("$.code").value(0));
        // only the other costs' 20 (22 with tax) are left
        assertEquals(0, new BigDecimal(20).compareTo(jdbcTemplate.queryForObject(
                "SELECT restitute_sum_mny FROM ejc_rmat_restitute WHERE id = ?", BigDecimal.class, id)));
        // 22 is the taxed sum of the other cost, the only row left unmarked.
        assertEquals(0, new BigDecimal(22).compareTo(jdbcTemplate.queryForObject(
                "SELECT restitute_sum_tax_mny FROM ejc_rmat_restitute WHERE id = ?", BigDecimal.class, id)));
    }

    @Test
    void aBillDatedBeforeTheLastRentCalculationIsRefused() throws Exception {
        // The rent date of 2024-06-10 is later than the body's restituteDate, so the save is
        // expected to fail with a message that names that date.
        jdbcTemplate.update("INSERT INTO ejc_rmat_calculate (id, tenant_id, contract_id, rent_date, bill_state, dr) VALUES (14473, 1, 'C-144', '2024-06-10', 3, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/restitute/saveOrUpdate").content(BILL))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("2024-06-10")));
        // The count has no dr filter, so the refused save must leave no bill row at all.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_restitute", Integer.class));
    }

    @Test
    void queryTaxAnswersTheLinesOfTheNcLeaseContract() throws Exception {
        // REPLACE INTO overwrites rows left by earlier runs. Of the four rows, only the first two
        // belong to NC-6567 with dr 0; the third has dr 1 and the fourth belongs to NC-6568.
        jdbcTemplate.update("REPLACE INTO ejc_dataexchange_cm_contract_info (pk_contractinfo, pk_contract, material_type_id, material_type_name, infounit, dr)"
                + " VALUES ('NC-6567-1', 'NC-6567', 6567001, '钢管', '米', 0), ('NC-6567-2', 'NC-6567', 6567002, '扣件', '个', 0),"
                + " ('NC-6567-3', 'NC-6567', 6567003, '顶托', '个', 1), ('NC-6568-1', 'NC-6568', 6567001, '钢管', '米', 0)");
        // Length 2 shows that the dr 1 row and the other contract are excluded. Index 1 expects
        // the second inserted row, so the check relies on the order of the reply.
        mvc(SERVICE).perform(get(SERVICE, "/restitute/queryTax?contractId=NC-6567"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1].materialTypeName").value("扣件"))
                .andExpect(jsonPath("$.data[1].infounit").value("个"));
    }
}
