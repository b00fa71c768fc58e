/*
 * Checks the signatory rect endpoints over ejc_conbase_template_signatory_rect and the template
 * table they read. Setup empties both tables and seeds templates 5431 (enabled) and 5432 (not
 * enabled), both in category 77, plus one rect with party B on 5431.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignatoryRectControllerTest extends ContractbaseTestSupport {

    private static final String TABLE = "ejc_conbase_template_signatory_rect";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM " + TABLE);
        jdbcTemplate.update("DELETE FROM ejc_conbase_template");
        jdbcTemplate.update("INSERT INTO ejc_conbase_template (id, tenant_id, dr, category_id, enable_status) VALUES"
                + " (5431, 1, 0, 77, 1), (5432, 1, 0, 77, 0)");
        jdbcTemplate.update("INSERT INTO " + TABLE + " (id, tenant_id, dr, template_id, party_code) VALUES (5433, 1, 0, 5431, 'B')");
    }

    @Test
    void saveOrUpdateReplacesTheRectsOfTheTemplate() throws Exception {
        // The list replaces what 5431 had: the old row 5433 is removed outright, the entry for C
        // marked del is not saved, and two rows come back.
        mvc(SERVICE).perform(post(SERVICE, "/signatoryRect/saveOrUpdate").content("[{\"templateId\":\"5431\",\"partyCode\":\"B\"},"
                + "{\"templateId\":\"5431\",\"partyCode\":\"A\"},{\"templateId\":\"5431\",\"partyCode\":\"C\",\"rowState\":\"del\"}]"))
                .andExpect(jsonPath("$.data.length()").value(2));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + TABLE + " WHERE id = 5433", Integer.class));
        // A comes back first although it was sent after B.
        mvc(SERVICE).perform(get(SERVICE, "/signatoryRect/queryList?templateId=5431"))
                .andExpect(jsonPath("$.data[0].partyCode").value("A")).andExpect(jsonPath("$.data[1].partyCode").value("B"));
    }

    @Test
    void fetchSignatoryRectAnswersTheRectsOfTheCategorysEnabledTemplate() throws Exception {
        // Category 77 has one enabled template, 5431, so its single rect is answered; category 78
        // has no template and goes through refused.
        mvc(SERVICE).perform(get(SERVICE, "/signatoryRect/fetchSignatoryRect?categoryId=77"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].partyCode").value("B"));
        refused(get(SERVICE, "/signatoryRect/fetchSignatoryRect?categoryId=78"));
    }
}
