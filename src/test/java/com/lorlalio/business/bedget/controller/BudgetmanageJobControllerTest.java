/*
 * Checks that the subpackage-total job writes one index document per live detail row of a live
 * subpackage bill, reading the written documents back from es_stub_doc.
 */
package com.lorlalio.business.bedget.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.List;

import org.junit.jupiter.api.Test;

class BudgetmanageJobControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-bedget-web";

    @Test
    void subpackageTotalJobIndexesEachRowOfTheLiveSubpackageBills() throws Exception {
        // Clearing earlier documents and both tables makes the document count below exact.
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name = 'ejc-budgetmanage-subpackagetotal'");
        jdbcTemplate.update("DELETE FROM ejc_budgetmanage_subpackage");
        jdbcTemplate.update("DELETE FROM ejc_budgetmanage_subpackagedetail");
        // Bill 22101 is live and 22102 is marked deleted by dr 1; of the three details only 22111
        // is live and under the live bill, while 22112 is itself deleted and 22113 belongs to the
        // deleted bill.
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_subpackage (id, tenant_id, bill_code, project_id, contract, dr) VALUES (22101, 1, 'FB1', 31, 41, 0)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_subpackage (id, tenant_id, bill_code, project_id, contract, dr) VALUES (22102, 1, 'FB2', 32, 42, 1)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_subpackagedetail (id, tenant_id, mid, subtitle_name, dr) VALUES (22111, 1, 22101, '砌体', 0)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_subpackagedetail (id, tenant_id, mid, subtitle_name, dr) VALUES (22112, 1, 22101, '抹灰', 1)");
        jdbcTemplate.update("INSERT INTO ejc_budgetmanage_subpackagedetail (id, tenant_id, mid, subtitle_name, dr) VALUES (22113, 1, 22102, '钢筋', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/budgetmanageJob/subpackageTotalJob")).andExpect(jsonPath("$.code").value(0));
        List<String> docs = jdbcTemplate.queryForList("SELECT source FROM es_stub_doc WHERE index_name = 'ejc-budgetmanage-subpackagetotal'", String.class);
        // Exactly one document means both kinds of deleted row were skipped; it carries the detail
        // id as reportId, the subtitle name and the parent bill's code FB1.
        assertEquals(1, docs.size());
        assertTrue(docs.get(0).contains("\"reportId\":\"22111\"") && docs.get(0).contains("砌体") && docs.get(0).contains("FB1"), docs.get(0));
    }
}
