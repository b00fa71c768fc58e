/*
 * Seeds three rent contracts, each with one daily rent line for material 22300, and rebuilds the
 * price history. It then reads the history back and checks two new prices against it.
 */
package com.lorlalio.business.pro.pricelib.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class PriceHistoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void theHistoryIsRebuiltFromTheContractsInForceAndNewPricesAreCheckedAgainstIt() throws Exception {
        // The contracts are in states 1, 3 and 0. The expected min, max and average below use only
        // the prices of the first two.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, bill_state, org_id, dr) VALUES"
                + " (22301, 1, 'HT22301', 1, 1, 0), (22302, 1, 'HT22302', 3, 1, 0), (22303, 1, 'HT22303', 0, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract_daily_rent (id, tenant_id, contract_id, material_id, material_name, unit_tax_price, dr) VALUES"
                + " (22311, 1, 22301, 22300, '钢管', 10, 0), (22312, 1, 22302, 22300, '钢管', 14, 0), (22313, 1, 22303, 22300, '钢管', 99, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/priceHistory/initPriceHistory")).andExpect(jsonPath("$.code").value(0));

        // From the prices 10 and 14 the history gives min 10, max 14 and average (10 + 14) / 2 =
        // 12. The 99 on the state-0 contract leaves no trace.
        mvc(SERVICE).perform(get(SERVICE, "/priceHistory/getMaterialPriceHistoryApiVO?materialId=22300&rentCalculationType=0"))
                .andExpect(jsonPath("$.data.minPrice").value(10)).andExpect(jsonPath("$.data.maxPrice").value(14))
                .andExpect(jsonPath("$.data.avgPrice").value(12));
        // Daily rent lines yield history only for rentCalculationType 0 here, so asking for type 1
        // gives an empty map.
        mvc(SERVICE).perform(post(SERVICE, "/api/MaterialPriceHistoryApi/getMaterialPriceHistoryApiVOMap?rentCalculationType=1").content("[22300]"))
                .andExpect(jsonPath("$.data").isEmpty());
        // Of the two prices, 15 lies above the max of 14 and 13 lies inside 10 to 14. The result
        // is a warning with one entry in dataSource.
        mvc(SERVICE).perform(post(SERVICE, "/priceHistory/priceCheckParams").content("{\"rentCalculationType\":\"0\",\"materialPriceHistoryApiVOList\":"
                + "[{\"materialId\":22300,\"materialName\":\"钢管\",\"price\":15},{\"materialId\":22300,\"price\":13}]}"))
                .andExpect(jsonPath("$.data.warnType").value("warn")).andExpect(jsonPath("$.data.dataSource.length()").value(1));
    }
}
