/*
 * Saves a main purchase contract with one detail line through saveOrUpdate, then two supplements
 * pointing at it, and checks their codes and the list total. seed clears both contract tables in
 * the zds schema and inserts, if absent, the org and two bill code rules in the main schema. The
 * CGHT-prefixed rule shows up in billCode and the HT-prefixed one in the contractCode of a main
 * contract.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PurchaseContractControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_purchase_contract");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_purchase_contract_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (204021, 1, 'PURCHASE_CONTRACT', 'CGHT', 4, 0), (204022, 1, 'PURCHASE_CONTRACT_TWO', 'HT', 4, 0)");
    }

    @Test
    void aMainContractGetsBothCodesAndItsSupplementsNumberAfterIt() throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/saveOrUpdate").content("{\"contractType\":\"1\",\"orgId\":1,"
                        + "\"contractName\":\"钢材采购合同\",\"detailList\":[{\"materialName\":\"钢筋\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode", startsWith("CGHT")))
                .andExpect(jsonPath("$.data.contractCode", startsWith("HT"))).andReturn().getResponse().getContentAsString();
        // The id is read in whatever JSON type it arrives as and turned into text for both the SQL
        // lookup and the supplement payload.
        String id = JsonPath.read(saved, "$.data.id").toString();
        String contractCode = JsonPath.read(saved, "$.data.contractCode");
        assertEquals("钢筋", jdbcTemplate.queryForObject("SELECT material_name FROM " + zds
                + ".ejc_material_purchase_contract_detail WHERE contract_id = ?", String.class, Long.valueOf(id)));

        // Supplement i gets contractCode-FJi as both its codes, so the first ends in -FJ1 and the
        // second in -FJ2.
        for (int i = 1; i <= 2; i++) {
            mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/saveOrUpdate").content("{\"contractType\":\"2\",\"orgId\":1,"
                            + "\"mainContractId\":" + id + ",\"mainContractCode\":\"" + contractCode + "\"}"))
                    .andExpect(jsonPath("$.data.billCode").value(contractCode + "-FJ" + i))
                    .andExpect(jsonPath("$.data.contractCode").value(contractCode + "-FJ" + i));
        }
        // The total of 3 is the main contract plus the two supplements, and it holds only because
        // seed emptied the contract table.
        mvc(SERVICE).perform(post(SERVICE, "/purchaseContract/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
    }
}
