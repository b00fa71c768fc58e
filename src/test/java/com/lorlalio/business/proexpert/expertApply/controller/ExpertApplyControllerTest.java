/*
 * Checks the expert application save of one service. A new id number gets a code from the ZJSQ
 * rule and is stored once, and a number already on file is refused even when it is sent with
 * surrounding spaces. The seed empties the application table and stores one application, so the
 * second save meets a known number.
 */
package com.lorlalio.business.proexpert.expertApply.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 专家申请: a person applies once by id number.
 */
class ExpertApplyControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proexpert-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_proexpert_expert_apply");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12801, 1, 'EXPERT_APPLY_P_CODE', 'ZJSQ', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proexpert_expert_apply (id, tenant_id, code, id_num, bill_state, dr) VALUES (12811, 1, 'ZJ1', '110101199001011234', 0, 0)");
    }

    @Test
    void saveOrUpdateGivesTheApplicationItsCodeAndRefusesAKnownIdNumber() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/expertApply/saveOrUpdate").content("{\"idNum\":\"110101199202021234\"}"))
                .andExpect(jsonPath("$.data.code").value(org.hamcrest.Matchers.startsWith("ZJSQ")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proexpert_expert_apply WHERE id_num = '110101199202021234'", Integer.class));
        // The padded value still matches the seeded row, so the comparison ignores the spaces. The
        // LIKE count of 1 shows that no second row, padded or trimmed, was written.
        mvc(SERVICE).perform(post(SERVICE, "/expertApply/saveOrUpdate").content("{\"idNum\":\" 110101199001011234 \"}"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proexpert_expert_apply WHERE id_num LIKE '%110101199001011234%'", Integer.class));
    }
}
