/*
 * Checks two lookups of the datav service. In the first, a refer code is resolved to its stored
 * definition plus the rows fetched from the data_url the refer row holds. In the second, the
 * fields of a data source are listed, grouped by table, either by data type and source id or
 * through a screen that names the source.
 */
package com.lorlalio.business.datav.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class ReferDataControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-datav-web";

    /**
     * The base host comes from configuration, so the refer's data_url points at the environment
     * the test runs in.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Test
    void aReferAnswersItsDefinitionWithTheRowsItsAddressGives() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_support_refer WHERE refer_code = 'dc-emppool'");
        // The refer row stores a full data_url built from the base host, so its rows come from
        // that address.
        jdbcTemplate.update("INSERT INTO ejc_support_refer (refer_code, table_name, code_column, name_column, data_url, query_method)"
                + " VALUES ('dc-emppool', 'ejc_ztpchr_emp_pool', 'bill_code', 'name', ?, 'GET')", baseHost + "ejc-dc-web/empPool/refEmpPoolPageData");
        jdbcTemplate.update("DELETE FROM ejc_ztpchr_emp_pool WHERE id = 66401");
        // The fetched records must include this row, matched by id below.
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_emp_pool (id, tenant_id, name, status, dr) VALUES (66401, 1, '进场人', 2, 0)");
        // The JSONPath filter compares id with the string '66401', so ids come back as strings.
        mvc(SERVICE).perform(get(SERVICE, "/referData/getReferDataByReferCode?referCode=dc-emppool&pageSize=100"))
                .andExpect(jsonPath("$.data.tableName").value("ejc_ztpchr_emp_pool"))
                .andExpect(jsonPath("$.data.referData.records[?(@.id == '66401')].name").value("进场人"));
        // An unknown refer code gives code 1 and a message that ends with the requested code.
        mvc(SERVICE).perform(get(SERVICE, "/referData/getReferDataByReferCode?referCode=no-such"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("根据编码查询参照信息失败，参照不存在：no-such"));
    }

    @Test
    void theFieldsOfADataSourceAreAnsweredByTypeOrByTheScreen() throws Exception {
        jdbcTemplate.update("DELETE FROM report_stub_field WHERE source_id = 66499");
        // Table a is inserted after b, and within a, z has seq 1 and y seq 2. The expectations
        // show tables ordered with a first and fields ordered by seq, so y, with format number, is
        // child 1.
        jdbcTemplate.update("INSERT INTO report_stub_field (source_id, table_code, code, data_format, seq) VALUES"
                + " (66499, 'b', 'x', 'text', 1), (66499, 'a', 'y', 'number', 2), (66499, 'a', 'z', 'text', 1)");
        mvc(SERVICE).perform(get(SERVICE, "/referData/dataFields?dataType=3&dataSourceId=66499"))
                .andExpect(jsonPath("$.data[0].code").value("a")).andExpect(jsonPath("$.data[0].children[1].dataFormat").value("number"));
        jdbcTemplate.update("DELETE FROM ejc_visual WHERE id = 66402");
        // data_type is stored as the string '2', and the screen points at the same source 66499.
        jdbcTemplate.update("INSERT INTO ejc_visual (id, tenant_id, title, data_type, data_source_id, dr) VALUES (66402, 1, '打印', '2', 66499, 0)");
        // Through the screen, table b is data[1] and its only field x is its first child.
        mvc(SERVICE).perform(get(SERVICE, "/referData/getFieldsByVisualId?visualId=66402"))
                .andExpect(jsonPath("$.data[1].children[0].code").value("x"));
    }
}
