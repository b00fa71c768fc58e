/*
 * Before every test an org with id 1 and a bill code rule are put in place with INSERT IGNORE. The
 * first two tests save lines through saveOrUpdate and list them through queryList filtered by
 * contractId. The third seeds materials and daily rent lines directly to check the daily rent
 * reference, including its paging.
 */
package com.lorlalio.business.pro.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The daily, month and number rent lines of a rent contract: stored, and listed for the caller's
 * orgs.
 */
class ContractRentLinesControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @BeforeEach
    void orgAndBillCodeRule() {
        // INSERT IGNORE lets this run before every test without failing on rows that already
        // exist. Org 1 is the org the saved lines in the first test belong to.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void rentLinesOfTheCallersOrgAreStoredAndListed() throws Exception {
        // The same payload is saved for each of the three line kinds, and each kind's list must
        // find exactly the one line saved for it.
        for (String bill : new String[]{"contractDailyRent", "contractMonthRent", "contractNumRent"}) {
            mvc(SERVICE).perform(post(SERVICE, "/" + bill + "/saveOrUpdate").content("{\"contractId\":20201,\"orgId\":1,"
                    + "\"materialId\":20202,\"materialName\":\"钢管\",\"count\":12}"))
                    .andExpect(jsonPath("$.code").value(0));
            // queryList takes its filters as field name mapped to an object with a match type and
            // a value.
            mvc(SERVICE).perform(post(SERVICE, "/" + bill + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                    + "\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":20201}}}"))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢管"));
        }
        // The count of 12 is checked straight in the month rent table, scoped to tenant 1.
        assertEquals(12, jdbcTemplate.queryForObject("SELECT count FROM ejc_prormat_contract_month_rent WHERE contract_id = 20201"
                + " AND tenant_id = 1", Integer.class));
    }

    @Test
    void aLineOfAnotherOrgIsNotListed() throws Exception {
        // Org 20299 is not the org set up before the test; the save succeeds, yet the listing
        // finds nothing.
        mvc(SERVICE).perform(post(SERVICE, "/contractDailyRent/saveOrUpdate").content("{\"contractId\":20211,\"orgId\":20299}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/contractDailyRent/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":20211}}}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void theDailyRentReferenceTakesTheSubjectOfTheMaterialAndListsTheMaterialsOfACategoryLine() throws Exception {
        // Material 20221 belongs to category 20229 with subject name 周转材, and material 20222
        // belongs to category 20228.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_material (id, category_id, code, name, spec, subject_id, subject_name, dr) VALUES"
                + " (20221, 20229, 'M1', '钢管', 'φ48', 20231, '周转材', 0), (20222, 20228, 'M2', '扣件', '直角', 20232, '周转材料', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract_daily_rent (id, tenant_id, contract_id, material_id, material_type_id, dr) VALUES"
                + " (20223, 1, 20220, 20221, 20229, 0), (20224, 1, 20220, NULL, 20228, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/contractDailyRent/prormatDailyRef").param("pageNumber", "1")
                .param("pageSize", "10").param("condition", "{\"contractId\":20220}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].subjectName").value("周转材"))
                .andExpect(jsonPath("$.data.records[1].materialId").value(20222))
                .andExpect(jsonPath("$.data.records[1].materialName").value("扣件"));
        // Page 2 with size 1 returns just the second record while total stays at 2.
        mvc(SERVICE).perform(get(SERVICE, "/contractDailyRent/prormatDailyRef").param("pageNumber", "2")
                .param("pageSize", "1").param("condition", "{\"contractId\":20220}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].materialName").value("扣件"));
    }
}
