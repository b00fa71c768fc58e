/*
 * Runs the approval and submit hooks of the base price bill (ZDS_BASE_PRICE, service
 * materialBasePrice) and of its withdrawal bill (ZDS_BASE_PRICE_ABSTAINING, service
 * materialBasePriceAbstaining) through the billState endpoints, then reads the status columns
 * back. seed empties all five base price tables in the zds schema, not just its own ids. It then
 * inserts bill BP01 with one price line, both at status 0, and withdrawal QS01, whose detail
 * points at BP01. The first test approves BP01 before the withdrawal, so the withdrawal acts on a
 * bill already in force.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The base price hooks of the zds material bills: "materialBasePrice" puts an approved bill's prices in force,
 * "materialBasePriceAbstaining" takes the prices of an approved withdrawal out again.
 */
class MaterialBasePriceBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Each table suffix is appended to ejc_material_, the same prefix that status uses.
        for (String table : new String[]{"base_price", "base_price_content", "base_price_opr", "base_price_abstaining", "base_price_abstaining_detail"}) {
            jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (204031, 1, 'ZDS_BASE_PRICE', '基准价格库导入', 'materialBasePrice', 0),"
                + " (204032, 1, 'ZDS_BASE_PRICE_ABSTAINING', '基准价格库弃审', 'materialBasePriceAbstaining', 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_base_price (id, tenant_id, bill_code, bill_state, status, dr) VALUES (204033, 1, 'BP01', 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_base_price_content (id, tenant_id, baseprice_id, status, material_code, base_price, dr)"
                + " VALUES (204034, 1, 204033, 0, 'M01', 10, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_base_price_abstaining (id, tenant_id, bill_code, bill_state, dr) VALUES (204035, 1, 'QS01', 1, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_base_price_abstaining_detail (id, tenant_id, abstaining_id, baseprice_id, baseprice_code, dr)"
                + " VALUES (204036, 1, 204035, 204033, 'BP01', 0)");
    }

    @Test
    void anApprovedBasePriceIsInForceUntilAWithdrawalOfItIsApproved() throws Exception {
        // A state 3 approval sets status 1 on both the bill and its price line.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_BASE_PRICE&billId=204033&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Integer.valueOf(1), status("base_price", 204033));
        assertEquals(Integer.valueOf(1), status("base_price_content", 204034));

        // Approving the withdrawal sets both to 2 and writes a single operation log row for the
        // bill, since queryForMap needs exactly one.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_BASE_PRICE_ABSTAINING&billId=204035&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Integer.valueOf(2), status("base_price", 204033));
        assertEquals(Integer.valueOf(2), status("base_price_content", 204034));
        Map<String, Object> opr = jdbcTemplate.queryForMap("SELECT opr_type, opr_user_code FROM " + zds + ".ejc_material_base_price_opr WHERE baseprice_id = 204033");
        assertEquals("单据撤回", opr.get("opr_type"));
        assertEquals("tester", opr.get("opr_user_code"));
    }

    @Test
    void aBasePriceWithoutPricesIsNotSubmitted() throws Exception {
        // With no price line left, the submit check fails with the empty-list message.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_base_price_content");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=ZDS_BASE_PRICE&billId=204033&state=1"))
                .andExpect(jsonPath("$.msg").value("操作失败，子表【物资清单】未填写数据!"));
    }

    /**
     * Reads the status column of ejc_material_<table> for one id; it fails when no row matches.
     */
    private Integer status(String table, long id) {
        return jdbcTemplate.queryForObject("SELECT status FROM " + zds + ".ejc_material_" + table + " WHERE id = ?", Integer.class, id);
    }
}
