/*
 * Saves a base-price withdrawal bill and re-saves it under its own id and detail id. It then
 * checks that a second new bill claiming base price 204011 is refused with a message naming BP01
 * and the open bill's code, leaving one bill stored. Finally it exports the list as an xlsx
 * attachment. seed empties both withdrawal tables of the zds schema before each test and adds the
 * QS bill-code rule, so the single row counted is the first bill.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialBasePriceAbstainingControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds;

    @BeforeEach
    void seed() {
        // zds is the current database's name plus _zds, used to qualify every table below.
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_base_price_abstaining");
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_base_price_abstaining_detail");
        // INSERT IGNORE keeps an existing rule; its QS prefix is what the saved bill code is
        // expected to start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (204001, 1, 'BASE_PRICE_ABSTAINING', 'QS', 4, 0)");
    }

    @Test
    void aBasePriceInAnotherOpenWithdrawalCannotBeWithdrawnAgain() throws Exception {
        // No id, so each post of this body asks for a new bill.
        String body = "{\"employeeName\":\"张三\",\"detailList\":[{\"basepriceId\":204011,\"basepriceCode\":\"BP01\"}]}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/materialBasePriceAbstaining/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode", startsWith("QS")))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(saved, "$.data.id").toString();
        String billCode = JsonPath.read(saved, "$.data.billCode");
        // The detail's id is sent back with the re-save so it names the same line.
        String detailId = JsonPath.read(saved, "$.data.detailList[0].id").toString();
        assertEquals(Long.valueOf(204011), jdbcTemplate.queryForObject("SELECT baseprice_id FROM " + zds
                + ".ejc_material_base_price_abstaining_detail WHERE abstaining_id = ?", Long.class, Long.valueOf(id)));

        // the same bill may be saved again, another one may not take its base price
        mvc(SERVICE).perform(post(SERVICE, "/materialBasePriceAbstaining/saveOrUpdate")
                        .content("{\"id\":" + id + ",\"employeeName\":\"张三\",\"detailList\":[{\"id\":" + detailId
                                + ",\"basepriceId\":204011,\"basepriceCode\":\"BP01\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/materialBasePriceAbstaining/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.msg", containsString("[\"BP01\"]在未生效的弃审申请单[\"" + billCode + "\"]")));
        // Only the first bill is stored; the refused one added no row.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_material_base_price_abstaining", Integer.class));
        // The test checks only the status and the file name in Content-Disposition.
        mvc(SERVICE).perform(post(SERVICE, "/materialBasePriceAbstaining/excelExport").content("{}"))
                .andExpect(status().isOk()).andExpect(header().string("Content-Disposition", containsString("MaterialBasePriceAbstaining-export.xlsx")));
    }
}
