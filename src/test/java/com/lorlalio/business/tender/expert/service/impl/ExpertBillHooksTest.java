/*
 * Exercises the before-abstaining hook endpoint for two bill types and checks that it answers code
 * 0 when a bill may be abstained and an error message when it may not. The seeded bill-type rows
 * map each bill code to a service name, which the hook is looked up by. seed calls cleanUp first
 * so that rows left by an aborted run do not break the plain INSERTs. cleanUp also runs after each
 * test.
 */
package com.lorlalio.business.tender.expert.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The expert repetition bill's hook "expertRepetition" refuses to withdraw a published repetition; the scoring
 * template's hook "template" refuses to abstain a template that a material tender record uses.
 */
class ExpertBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    private static final String REPETITION_HOOK = "/billState/beforeAbstainingProcessor?billTypeCode=TENDER_EXPERT_REPETITION&state=1&billId=";

    private static final String TEMPLATE_HOOK = "/billState/beforeAbstainingProcessor?billTypeCode=TENDER_SCORING_TEMPLATE&state=1&billId=91869010";

    @BeforeEach
    void seed() {
        // Deleting first keeps the plain INSERT of the repetition rows from hitting duplicate keys
        // left behind by a run that stopped midway.
        cleanUp();
        // INSERT IGNORE is used because cleanUp never deletes these bill-type rows, so a later run
        // finds them already present.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (91869000, 1, 'TENDER_EXPERT_REPETITION', '专家重抽', 'expertRepetition', 0),"
                + " (91869001, 1, 'TENDER_SCORING_TEMPLATE', '评分模板', 'template', 0)");
        // Row 91869002 has publish_flag 1 and row 91869003 has 0, so the first test expects only
        // 91869002 to be refused.
        jdbcTemplate.update("INSERT INTO ejc_tender_expert_repetition (id, tenant_id, publish_flag, dr) VALUES (91869002, 1, 1, 0), (91869003, 1, 0, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_tender_expert_repetition WHERE id IN (91869002, 91869003)");
        // Only the template test creates the quote and stuff-record rows, and deleting them here
        // also covers a run that failed before finishing.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 91869011");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_record WHERE id = 91869012");
    }

    @Test
    void aPublishedRepetitionCannotBeWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, REPETITION_HOOK + 91869002)).andExpect(jsonPath("$.msg").value("已发布的数据不允许撤回!"));
        mvc(SERVICE).perform(post(SERVICE, REPETITION_HOOK + 91869003)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aTemplateThatARecordUsesCannotBeAbstained() throws Exception {
        // No quote row exists yet, so nothing references template 91869010 and the hook lets it
        // through.
        mvc(SERVICE).perform(post(SERVICE, TEMPLATE_HOOK)).andExpect(jsonPath("$.code").value(0));
        // The quote row declares that ejc_tender_stuff_record.template_id refers to
        // TENDER_SCORING_TEMPLATE bills. Once the record below points at 91869010, the same call
        // must be refused.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (91869011, 1, 'TENDER_SCORING_TEMPLATE', '材料招标评标', 'ejc_tender_stuff_record', 'template_id', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_record (id, tenant_id, template_id, dr) VALUES (91869012, 1, 91869010, 0)");
        mvc(SERVICE).perform(post(SERVICE, TEMPLATE_HOOK)).andExpect(jsonPath("$.msg").value("单据被引用不能弃审！"));
    }
}
