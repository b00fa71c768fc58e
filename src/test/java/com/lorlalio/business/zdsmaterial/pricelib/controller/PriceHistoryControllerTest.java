/*
 * Checks the price history of the ejc-zdsmaterial-web service: rebuilding it from material
 * contract lines, reading it per material through the API, and checking new prices against it.
 * seed clears the data and inserts into the zds schema two contracts of org 204810 under parent
 * org 1, each with one line for material 204820. cleanUp removes the contracts and their lines and
 * empties the history table. Both tests call initPriceHistory first, because no other shown code
 * fills the history.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The price history: rebuilt from the material contracts' lines, read by material through the
 * api, and new prices checked against it.
 */
class PriceHistoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        // The shorter ejc_ prefix also reaches ejc_promaterial_price_history, which an
        // ejc_material pattern would miss.
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, bill_code, contract_name, org_id, parent_org_id, dr)"
                + " VALUES (204801, 1, 'HT-1', '钢筋合同', 204810, 1, 0), (204802, 1, 'HT-2', '钢筋二期', 204810, 1, 0)"));
        // Prices without and with tax are 4000/4520 on contract 204801 and 4200.5/4746.57 on
        // contract 204802.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_detail (id, tenant_id, contract_id, material_id, material_name, detail_price, detail_tax_price, dr)"
                + " VALUES (204803, 1, 204801, 204820, '钢筋', 4000, 4520, 0), (204804, 1, 204802, 204820, '钢筋', 4200.5, 4746.57, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract WHERE id IN (204801, 204802)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_contract_detail WHERE id IN (204803, 204804)"));
        // Empties the whole history table, not only the rows of this material.
        jdbcTemplate.update(zds("DELETE FROM ejc_promaterial_price_history"));
    }

    @Test
    void theHistoryIsRebuiltFromTheContractsAndReadByMaterial() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/priceHistory/initPriceHistory")).andExpect(jsonPath("$.code").value(0));
        // One history row is built per contract line. The contract's parent_org_id 1 is stored as
        // org_id, and its org_id 204810 as project_department_id.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_promaterial_price_history WHERE material_id = 204820 AND org_id = 1 AND project_department_id = 204810"), Integer.class));

        // Each area is the lowest and the highest price joined by ~, written without trailing
        // zeros: 4000~4200.5 and 4520~4746.57.
        mvc(SERVICE).perform(get(SERVICE, "/api/MaterialPriceHistoryApi/getMaterialPriceHistoryApiVO?materialId=204820"))
                .andExpect(jsonPath("$.data.historyPriceArea").value("4000~4200.5"))
                .andExpect(jsonPath("$.data.historyTaxPriceArea").value("4520~4746.57"));
    }

    @Test
    void aPriceOutsideTheRangeIsWarnedOf() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/priceHistory/initPriceHistory")).andExpect(jsonPath("$.code").value(0));
        // 4600 lies inside 4520~4746.57, and 5000 lies above it.
        String body = "{\"materialPriceHistoryApiVOList\":[{\"materialId\":204820,\"materialName\":\"钢筋\",\"taxPrice\":4600},"
                + "{\"materialId\":204820,\"materialName\":\"钢筋\",\"taxPrice\":5000}]}";
        // Only the 5000 line is reported, so warnType is warn and dataSource holds one message
        // naming the material, its tax price and the history range.
        mvc(SERVICE).perform(post(SERVICE, "/priceHistory/priceCheckParams").content(body))
                .andExpect(jsonPath("$.data.warnType").value("warn"))
                .andExpect(jsonPath("$.data.dataSource.length()").value(1))
                .andExpect(jsonPath("$.data.dataSource[0].content").value("【钢筋】含税单价：5000，历史价格区间：4520~4746.57"));
    }
}
