/*
 * Saves a central purchase type through saveOrUpdate, reads it back from the database and through
 * queryDetail, then checks that a second save is refused because the name repeats.
 */
package com.lorlalio.business.zdstender.requirement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CentralPurTypeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void aCentralPurchaseTypeIsSavedOnceByName() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // The whole table is emptied, so the name '钢材' cannot already be taken when the first save
        // runs.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_tender_central_pur_type");
        String body = "{\"code\":\"JC01\",\"name\":\"钢材\",\"enabled\":1}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/centralPurType/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // toString accepts the id whether the JSON holds it as a number or as a string.
        String id = JsonPath.read(saved, "$.data.id").toString();
        assertEquals("钢材", jdbcTemplate.queryForObject("SELECT name FROM " + zds + ".ejc_tender_central_pur_type WHERE id = ?", String.class, Long.valueOf(id)));

        mvc(SERVICE).perform(get(SERVICE, "/centralPurType/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data.code").value("JC01"));
        // The code is new (JC02) but the name is the same, so the refusal shows that names are
        // checked for duplicates.
        mvc(SERVICE).perform(post(SERVICE, "/centralPurType/saveOrUpdate").content("{\"code\":\"JC02\",\"name\":\"钢材\",\"enabled\":1}"))
                .andExpect(jsonPath("$.msg").value("品类名称已存在，请重新输入"));
    }
}
