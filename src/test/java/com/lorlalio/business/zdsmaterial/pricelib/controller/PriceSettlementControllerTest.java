/*
 * Drives the price settlement endpoints end to end over MockMvc. A bill saved for one project
 * department gets a code from the seeded rule, is read back by its id, and is found by a filtered
 * list query. It is then deleted, after which the database still holds the row but marks it. The
 * after-each hook removes the rows the test made in the zds database.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The price settlement bills: a new bill gets its code from the rule, is read back, listed
 * among the caller's companies and deleted logically.
 */
class PriceSettlementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Qualifies every ejc_promaterial table with the current database name plus "_zds", in
     * backticks, and asks the database for that name on each call; with a current database named
     * app, ejc_promaterial_price_settlement becomes `app_zds`.ejc_promaterial_price_settlement.
     */
    private String zds(String sql) {
        return sql.replace("ejc_promaterial", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_promaterial");
    }

    @AfterEach
    void cleanUp() {
        // Removes the rows outright, because the delete endpoint only marks them and they would
        // otherwise pile up across runs.
        jdbcTemplate.update(zds("DELETE FROM ejc_promaterial_price_settlement WHERE project_department_id = 92040201"));
    }

    @Test
    void aBillIsSavedWithItsCodeReadListedAndDeleted() throws Exception {
        // INSERT IGNORE keeps any rule already stored under the same key, so a rerun does not fail
        // on the seed.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92040200, 1, 'Invoice_Open_Apply_Code', 'JSMX', 4, 0)");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/priceSettlement/saveOrUpdate")
                        .content("{\"orgId\":" + ORG_ID + ",\"projectDepartmentId\":92040201}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        JSONObject bill = JSONObject.parseObject(saved).getJSONObject("data");
        assertThat(bill.getString("billCode")).isNotBlank();
        Long id = bill.getLong("id");

        mvc(SERVICE).perform(get(SERVICE, "/priceSettlement/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.billCode").value(bill.getString("billCode")));
        // The filter matches only this test's department, so a total of 1 means the saved bill and
        // nothing left over.
        mvc(SERVICE).perform(post(SERVICE, "/priceSettlement/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectDepartmentId\":{\"type\":\"eq\",\"value\":92040201}}}"))
                .andExpect(jsonPath("$.data.total").value(1));

        mvc(SERVICE).perform(post(SERVICE, "/priceSettlement/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // A dr of 1 shows that the delete is logical: the row stays and is only flagged.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT dr FROM ejc_promaterial_price_settlement WHERE id = " + id), Integer.class))
                .isEqualTo(1);
    }
}
