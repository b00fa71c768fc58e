/*
 * Checks saving outbound store bills through /supOutStore/saveOrUpdate. Bill codes come from a
 * rule seeded in ejc_support_billcode_rule, and live rows are stored under the bill. A row whose
 * num exceeds its storeNum makes the save answer code 1, while rows marked "del" are left out of
 * that check. A last test shows the test2 endpoint answers 404 and leaves the seeded bill's state
 * as it was.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupOutStoreControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anOutStoreBillGetsItsCodeWithItsRowsAndNoRowOutgrowsItsStock() throws Exception {
        // INSERT IGNORE keeps an earlier run's rule instead of failing on id 207851. The CK prefix
        // is what the code pulled out below must start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207851, 1, 'ZDSSUP_MATERIAL_OUT', 'CK', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // The regex keeps only "CK" plus digits from billCode. If it does not match, replaceAll
        // leaves the whole body, and the bill_code lookup below then finds no row and throws.
        String code = mvc(SERVICE).perform(post(SERVICE, "/supOutStore/saveOrUpdate").content("{\"outStoreSubList\":["
                + "{\"materialCode\":\"M-1\",\"storeNum\":5,\"num\":5},{\"materialCode\":\"M-2\",\"num\":9,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.data.signStatus").value(0))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"billCode\":\"(CK\\d+)\".*", "$1");
        Long id = jdbcTemplate.queryForObject("SELECT id FROM `" + db + "`.ejc_supbusiness_out_store WHERE bill_code = ?", Long.class, code);
        // M-1 is stored with num 5 against storeNum 5, so equal to stock is allowed.
        assertEquals(5, jdbcTemplate.queryForObject("SELECT num FROM `" + db + "`.ejc_supbusiness_out_store_sub WHERE pid = ? AND material_code = 'M-1'",
                Integer.class, id));
        // Asking 8 against a storeNum of 5 fails with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/supOutStore/saveOrUpdate").content("{\"outStoreSubList\":[{\"materialCode\":\"M-1\",\"storeNum\":5,\"num\":8}]}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void aRowMarkedDeletedIsNotHeldToItsStock() throws Exception {
        // Each test seeds the rule itself, so neither depends on which test runs first.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207851, 1, 'ZDSSUP_MATERIAL_OUT', 'CK', 4, 0)");
        // M-2 asks 9 against storeNum 1 and would fail if checked. Code 0 shows that rows with
        // rowState "del" are exempt.
        mvc(SERVICE).perform(post(SERVICE, "/supOutStore/saveOrUpdate").content("{\"outStoreSubList\":["
                + "{\"materialCode\":\"M-1\",\"storeNum\":5,\"num\":5},{\"materialCode\":\"M-2\",\"storeNum\":1,\"num\":9,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void theAbstainTestEndpointIsNotAnswered() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Clearing first keeps the insert below from a duplicate-key failure when a run stopped
        // before its final delete.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_out_store WHERE id = 207891");
        jdbcTemplate.update("INSERT INTO `" + db + "`.ejc_supbusiness_out_store (id, tenant_id, bill_code, bill_state, dr) VALUES (207891, 1, 'CK-207891', 1, 0)");
        // bill_state still 1 after the 404 shows that no handler touched the row.
        mvc(SERVICE).perform(get(SERVICE, "/supOutStore/test2").param("id", "207891")).andExpect(status().isNotFound());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_state FROM `" + db + "`.ejc_supbusiness_out_store WHERE id = 207891", Integer.class));
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_out_store WHERE id = 207891");
    }
}
