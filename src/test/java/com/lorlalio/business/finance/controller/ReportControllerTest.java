/*
 * Checks the year payment report of ejc-finance-web, which reads the year_finance_pay_rec
 * documents that the tests store as es_stub_doc rows. seed stores four documents: two for org 1 in
 * March 2026, one for 2025 and one for org 99. The report is expected to return twelve month rows
 * for the requested year, summing only the matching documents.
 */
package com.lorlalio.business.finance.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    /**
     * Each call adds one document under the given id, and the document's source is the JSON text.
     */
    private void index(String id, String source) {
        jdbcTemplate.update("INSERT INTO es_stub_doc (index_name, doc_id, source) VALUES ('year_finance_pay_rec', ?, ?)", id, source);
    }

    @BeforeEach
    void seed() {
        // Org 1 is the org that the counted documents belong to; document d, of org 99, is not
        // expected to count.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name = 'year_finance_pay_rec'");
        index("a", "{\"tenantId\":\"1\",\"orgId\":1,\"yyear\":\"2026\",\"mmonth\":3,\"planPayMny\":100,\"actPayMny\":80}");
        index("b", "{\"tenantId\":\"1\",\"orgId\":1,\"yyear\":\"2026\",\"mmonth\":3,\"planPayMny\":50,\"actPayMny\":20}");
        index("c", "{\"tenantId\":\"1\",\"orgId\":1,\"yyear\":\"2025\",\"mmonth\":3,\"planPayMny\":999}");
        index("d", "{\"tenantId\":\"1\",\"orgId\":99,\"yyear\":\"2026\",\"mmonth\":3,\"planPayMny\":999}");
    }

    @Test
    void queryYearPayRecSumsTheYearsRowsOfTheCallersOrgsByMonth() throws Exception {
        // March sits at index 2: plan 100 + 50 = 150 and actual 80 + 20 = 100, while c (2025) and
        // d (org 99) add nothing. April, at index 3, has no documents and reads 0.
        mvc(SERVICE).perform(post(SERVICE, "/report/queryYearPayRec").content("{\"params\":{\"yyear\":{\"type\":\"eq\",\"value\":\"2026\"}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(12))
                .andExpect(jsonPath("$.data.records[2].planPayMny").value(150.0))
                .andExpect(jsonPath("$.data.records[2].actPayMny").value(100.0))
                .andExpect(jsonPath("$.data.records[3].planPayMny").value(0));
    }

    @Test
    void queryYearPayRecKeepsEveryMonthOfAFullYear() throws Exception {
        // Each month from 1 to 12 gets a plan of 10, so a zero in any month means that month was
        // lost.
        for (int month = 1; month <= 12; month++) {
            index("m" + month, "{\"tenantId\":\"1\",\"orgId\":1,\"yyear\":\"2024\",\"mmonth\":" + month + ",\"planPayMny\":10}");
        }
        mvc(SERVICE).perform(post(SERVICE, "/report/queryYearPayRec").content("{\"params\":{\"yyear\":{\"type\":\"eq\",\"value\":\"2024\"}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(12))
                .andExpect(jsonPath("$.data.records[?(@.planPayMny == 0)]").isEmpty());
    }
}
