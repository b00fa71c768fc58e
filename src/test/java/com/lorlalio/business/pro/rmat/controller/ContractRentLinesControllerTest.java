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
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
    }

    @Test
    void rentLinesOfTheCallersOrgAreStoredAndListed() throws Exception {
        for (String bill : new String[]{"contractDailyRent", "contractMonthRent", "contractNumRent"}) {
            mvc(SERVICE).perform(post(SERVICE, "/" + bill + "/saveOrUpdate").content("{\"contractId\":20201,\"orgId\":1,"
                    + "\"materialId\":20202,\"materialName\":\"钢管\",\"count\":12}"))
                    .andExpect(jsonPath("$.code").value(0));
            mvc(SERVICE).perform(post(SERVICE, "/" + bill + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                    + "\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":20201}}}"))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢管"));
        }
        assertEquals(12, jdbcTemplate.queryForObject("SELECT count FROM ejc_prormat_contract_month_rent WHERE contract_id = 20201"
                + " AND tenant_id = 1", Integer.class));
    }

    @Test
    void aLineOfAnotherOrgIsNotListed() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/contractDailyRent/saveOrUpdate").content("{\"contractId\":20211,\"orgId\":20299}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/contractDailyRent/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":20211}}}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }
}
