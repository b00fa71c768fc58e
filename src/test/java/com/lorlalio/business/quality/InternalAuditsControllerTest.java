/*
 * Calls the quality service's internal-audit endpoints over MockMvc and checks both the JSON
 * answers and the stored rows. One audit is added, listed and soft-deleted, and another is
 * exported as a workbook. An add without a type must be refused before anything is stored.
 * Non-conformities are added, and then their per-gllx counts and their year list are read. Ids
 * come back in the add response and are passed into the later calls.
 */
package com.lorlalio.business.quality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Internal audits and non-conformities of ejc-quality-web.
 */
class InternalAuditsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quality-web";

    /**
     * Runs before every test, so counts and the first list record reflect only what that test
     * adds.
     */
    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_quality_internal_audits");
        jdbcTemplate.update("DELETE FROM ejc_quality_non_conformity");
    }

    @Test
    void auditIsAddedListedAndDeleted() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/internalAudits/add")
                        .content("{\"type\":\"1\",\"auditReportsName\":\"内审报告\",\"auditPlanName\":\"内审计划\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf(Object) apply to the generic JsonPath result, so
        // the id parses whether the response holds it as a number or as a string.
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // The stored row must carry the creator name tester, filled in by the service rather than
        // sent in the body.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_quality_internal_audits WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(post(SERVICE, "/internalAudits/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].auditReportsName").value("内审报告"));
        // del takes a JSON array of ids.
        mvc(SERVICE).perform(post(SERVICE, "/internalAudits/del").content("[" + id + "]")).andExpect(jsonPath("$.code").value(0));
        // dr 1 with the row still present shows the delete only marks the audit.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_quality_internal_audits WHERE id = ?", Integer.class, id));
    }

    @Test
    void theExportCarriesTheWorkbookAlone() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/internalAudits/add")
                        .content("{\"type\":\"1\",\"auditReportsName\":\"内审报告\",\"auditPlanName\":\"内审计划\"}"))
                .andReturn().getResponse().getContentAsString();
        // The id is concatenated unquoted into the array, giving a body such as [123] for either
        // form of id.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/internalAudits/excelExport").content("[" + JsonPath.read(body, "$.data.id") + "]"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The bytes are decoded only to search for the text 导出成功. Its absence shows no JSON result
        // was written into the file body alongside the workbook.
        assertFalse(new String(file, StandardCharsets.UTF_8).contains("导出成功"));
    }

    @Test
    void auditWithoutTypeIsRefused() throws Exception {
        // Leaving out type must produce HTTP 400 rather than a JSON error code.
        mvc(SERVICE).perform(post(SERVICE, "/internalAudits/add").content("{\"auditReportsName\":\"内审报告\"}"))
                .andExpect(status().isBadRequest());
        // A count of 0 confirms the refused add stored nothing.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_quality_internal_audits", Integer.class));
    }

    @Test
    void nonConformitiesAreCountedByType() throws Exception {
        // Three adds with gllx A, A and B must produce counts of A=2 and B=1.
        for (String gllx : new String[] {"A", "A", "B"}) {
            mvc(SERVICE).perform(post(SERVICE, "/internalAudits/nonConformity/add").content("{\"type\":\"1\",\"year\":\"2026\","
                    + "\"unitName\":\"一公司\",\"conformityType\":\"NCR\",\"preparedUserCode\":\"tester\",\"gllx\":\"" + gllx + "\"}"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // The statistics answer nests the counts under data.gllx, keyed by the gllx value.
        mvc(SERVICE).perform(get(SERVICE, "/internalAudits/nonConformity/statistics"))
                .andExpect(jsonPath("$.data.gllx.A").value(2)).andExpect(jsonPath("$.data.gllx.B").value(1));
    }

    @Test
    void theYearsOfNonConformitiesAnswerWhileOneKindHasNone() throws Exception {
        // This non-conformity leaves gllx out of its body.
        mvc(SERVICE).perform(post(SERVICE, "/internalAudits/nonConformity/add").content("{\"type\":\"1\",\"year\":\"2026\","
                + "\"unitName\":\"一公司\",\"conformityType\":\"NCR\",\"preparedUserCode\":\"tester\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // With a single record that has no gllx, the call must still succeed and answer a data
        // array of exactly two entries.
        mvc(SERVICE).perform(get(SERVICE, "/internalAudits/nonConformity/getYear"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.length()").value(2));
    }
}
