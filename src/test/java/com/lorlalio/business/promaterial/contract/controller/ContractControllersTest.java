/*
 * Seeds two contracts and a four-row price tree. It then checks the contract lookups by target
 * result and by id, the tree built under one price row, and a price change written through to the
 * table.
 */
package com.lorlalio.business.promaterial.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material contracts: the contract API (/api/contract/) and the group price rows (groupPriceDetail).
 */
class ContractControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_group_price_detail");
        // Only 135951 carries T9, so the lookup below must find exactly one contract.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, bill_code, contract_name, bill_state, target_result_id, dr) VALUES"
                + " (135951, 1, 'HT-1', 'Steel', 1, 'T9', 0), (135952, 1, 'HT-2', 'Sand', 2, 'T8', 0)");
        // a price with two rows below it and one row below the first
        jdbcTemplate.update("INSERT INTO ejc_promaterial_group_price_detail (id, tenant_id, price_id, parent_id, price, dr) VALUES"
                + " (135961, 1, 135960, NULL, 10, 0), (135962, 1, 135960, 135961, 11, 0), (135963, 1, 135960, 135961, 12, 0),"
                + " (135964, 1, 135960, 135962, 13, 0)");
    }

    @Test
    void contractApiFindsContractsByTargetResult() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/api/contract/queryContractByTargetResultId").param("targetResultIdList", "T9"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].billCode").value("HT-1"))
                .andExpect(jsonPath("$.data[0].billStateName").isNotEmpty());
        // The id is expected as the JSON string "135952", so it comes back as text, not as a
        // number.
        mvc(SERVICE).perform(get(SERVICE, "/api/contract/queryContractById").param("id", "135952"))
                .andExpect(jsonPath("$.data.id").value("135952"));
    }

    @Test
    void groupPriceRowsComeAsATreeAndTakeNewPrices() throws Exception {
        // Asking for 135961 answers that row as the one root. 135962 and 135963 are its children,
        // and 135964, priced 13, sits under 135962.
        mvc(SERVICE).perform(get(SERVICE, "/groupPriceDetail/queryDetailByPid").param("id", "135961"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].children.length()").value(2))
                .andExpect(jsonPath("$.data[0].children[0].children[0].price").value(13));
        // Only the listed row's price changes, and the answer echoes the new price.
        mvc(SERVICE).perform(post(SERVICE, "/groupPriceDetail/changeDetailData").content("[{\"id\":135963,\"price\":15.5}]"))
                .andExpect(jsonPath("$.data[0].price").value(15.5));
        // compareTo is used rather than equals, so a stored value read back as 15.50 still matches
        // 15.5.
        assertEquals(0, new BigDecimal("15.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT price FROM ejc_promaterial_group_price_detail WHERE id = 135963", BigDecimal.class)));
    }
}
