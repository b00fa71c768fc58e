/*
 * Checks that saving a contact sheet through /subRelate/saveOrUpdate gives it a code from the
 * SUB_RELATE rule. It also checks that a second sheet on a contract that already has an open one
 * (billState 0) is refused with code 1. zds rewrites each statement to qualify the suppliers'
 * tables with their schema.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SubRelateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aContactSheetGetsItsCodeAndAnotherSheetOfItsOpenContractIsRefused() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207801, 1, 'SUB_RELATE', 'FBLXD', 4, 0)");
        // Clearing the contract's sheets makes the save below the only open sheet of contract
        // 207802.
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_sub_visa_relate WHERE contract_id = 207802"));
        mvc(SERVICE).perform(post(SERVICE, "/subRelate/saveOrUpdate").content("{\"contractId\":207802,\"contractName\":\"分包合同\",\"billState\":0}"))
                .andExpect(jsonPath("$.data.billCode").exists());
        // The stored sheet keeps the contract name and an FBLXD code.
        assertEquals("分包合同", jdbcTemplate.queryForObject(zds("SELECT contract_name FROM ejc_supbusiness_sub_visa_relate WHERE contract_id = 207802"
                + " AND bill_code LIKE 'FBLXD%'"), String.class));
        // A sheet with another id on the same contract, while the first is still open, is refused.
        mvc(SERVICE).perform(post(SERVICE, "/subRelate/saveOrUpdate").content("{\"id\":207803,\"contractId\":207802,\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void aNewSheetOfAContractThatHasAnOpenSheetIsRefused() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207801, 1, 'SUB_RELATE', 'FBLXD', 4, 0)");
        // The open sheet is seeded directly, so a save without an id below counts as a new sheet
        // on contract 207805.
        jdbcTemplate.update(zds("REPLACE INTO ejc_supbusiness_sub_visa_relate (id, tenant_id, contract_id, bill_state, dr) VALUES (207804, 1, 207805, 0, 0)"));
        mvc(SERVICE).perform(post(SERVICE, "/subRelate/saveOrUpdate").content("{\"contractId\":207805,\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    /** The statement on the zds database, where the suppliers' side's tables stand. */
    private String zds(String sql) {
        // Every "ejc_supbusiness_" in the statement is qualified, and DATABASE() is read on each
        // call. For example, on database "app", "DELETE FROM ejc_supbusiness_sub_visa_relate"
        // becomes "DELETE FROM `app_zds`.ejc_supbusiness_sub_visa_relate".
        return sql.replace("ejc_supbusiness_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supbusiness_");
    }
}
