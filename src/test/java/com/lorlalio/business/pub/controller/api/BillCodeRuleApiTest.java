/*
 * Exercises the bill-code rule API of ejc-ztpccom-web: generating, committing, releasing codes and
 * reading a rule. The seed builds file-type category 8301 with child 8302 and a lone category
 * 8303. Rule 8310 covers project 8300 and category 8301 with separator '-' and three elements.
 * Serial 8320 has already issued ZT-A1-0001 to source 9001. Several tests chain calls, such as
 * commit twice or release then generate, and then check the stored serial rows.
 */
package com.lorlalio.business.pub.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BillCodeRuleApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ztpccom-web";

    @BeforeEach
    void seed() {
        // Only file types 8301 to 8309 are removed, so other rows of that table stay. The rule
        // tables below are wiped entirely.
        jdbcTemplate.update("DELETE FROM dc_file_type WHERE id BETWEEN 8301 AND 8309");
        jdbcTemplate.update("INSERT INTO dc_file_type (id, pid, name, dr) VALUES (8301, NULL, '图纸', 0), (8302, 8301, '施工图', 0),"
                + " (8303, NULL, '其他', 0)");
        jdbcTemplate.update("DELETE FROM ejc_ztpccom_billcode_rule");
        jdbcTemplate.update("INSERT INTO ejc_ztpccom_billcode_rule (id, tenant_id, project_id, category_id, rule_type, separator_str, dr)"
                + " VALUES (8310, 1, 8300, 8301, '1', '-', 0)");
        jdbcTemplate.update("DELETE FROM ejc_ztpccom_billcode_rule_attr");
        // The elements are the constant ZT (type 1), a value taken from the request field named by
        // rule_elem_code rule05 (type 2, defdoc 8391), and a serial padded to elem_length 4 (type
        // 3). Joined with '-', A1 and serial 1 give ZT-A1-0001.
        jdbcTemplate.update("INSERT INTO ejc_ztpccom_billcode_rule_attr (id, tenant_id, rule_id, rule_elem, rule_elem_code, rule_elem_type,"
                + " elem_value, start_num, elem_length, dr) VALUES (8311, 1, 8310, NULL, NULL, '1', 'ZT', NULL, NULL, 0),"
                + " (8312, 1, 8310, 8391, 'rule05', '2', NULL, NULL, NULL, 0), (8313, 1, 8310, NULL, NULL, '3', NULL, 0, 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_ztpccom_billcode_rule_sn");
        // Serial 1 is already taken for element value A1 under rule 8310, so the next A1 code
        // needs serial 2.
        jdbcTemplate.update("INSERT INTO ejc_ztpccom_billcode_rule_sn (id, tenant_id, rule_id, rule_type, is_init, start_sn, generate_bill_code,"
                + " source_pid, rule05, dr) VALUES (8320, 1, 8310, '1', '1', 1, 'ZT-A1-0001', 9001, 'A1', 0)");
        // Defdoc 8391 supplies the element's display name 楼栋, which appears in the empty-element
        // error.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr)"
                + " VALUES (8391, 1, 'ztpc_bill_rule', 'rule05', '楼栋', 0)");
    }

    @Test
    void generateBillCodeTakesTheNextSerialOfTheParentCategorysRuleForEachValueOfItsElements() throws Exception {
        // Category 8302 has no rule of its own, so its parent 8301's rule applies. A1 already used
        // serial 1 and gets ZT-A1-0002 with startSn 2. B1 has no serial yet and gets ZT-B1-0001,
        // so serials count per element value.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/generateBillCode").content("{\"projectId\":8300,\"categoryId\":8302,"
                + "\"snList\":[{\"ruleType\":\"1\",\"sourcePid\":9002,\"rule05\":\"A1\"},{\"ruleType\":\"1\",\"sourcePid\":9003,\"rule05\":\"B1\"}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.snList[0].generateBillCode").value("ZT-A1-0002"))
                .andExpect(jsonPath("$.data.snList[0].startSn").value(2))
                .andExpect(jsonPath("$.data.snList[1].generateBillCode").value("ZT-B1-0001"));
    }

    @Test
    void generateBillCodeAnswersTheStoredCodeOfASourceAgain() throws Exception {
        // Source 9001 already holds ZT-A1-0001 and gets that same code back, not the next serial.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/generateBillCode").content("{\"projectId\":8300,\"categoryId\":8301,"
                + "\"snList\":[{\"ruleType\":\"1\",\"sourcePid\":9001,\"rule05\":\"A1\"}]}"))
                .andExpect(jsonPath("$.data.snList[0].generateBillCode").value("ZT-A1-0001"));
    }

    @Test
    void generateBillCodeRefusesACategoryWithoutRuleAndAnEmptyElement() throws Exception {
        // 8303 has neither its own rule nor a parent, so generation fails with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/generateBillCode").content("{\"projectId\":8300,\"categoryId\":8303,"
                + "\"snList\":[{\"ruleType\":\"1\",\"sourcePid\":9002,\"rule05\":\"A1\"}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("内部编码-未匹配到取号编码规则，请检查!"));
        // Leaving out rule05 fails, and the message names the element by its defdoc name.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/generateBillCode").content("{\"projectId\":8300,\"categoryId\":8301,"
                + "\"snList\":[{\"ruleType\":\"1\",\"sourcePid\":9002}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("字段【楼栋】为空"));
    }

    @Test
    void commitBillCodeReplacesTheCodesASourceHeldAndKeepsOneRecordACode() throws Exception {
        // Commits ZT-A1-0002 for source 9001, which until now held ZT-A1-0001.
        String body = "{\"snList\":[{\"ruleId\":8310,\"ruleType\":\"1\",\"isInit\":\"1\",\"startSn\":2,"
                + "\"generateBillCode\":\"ZT-A1-0002\",\"sourcePid\":9001,\"rule05\":\"A1\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/commitBillCode").content(body)).andExpect(jsonPath("$.code").value(0));
        // The same commit runs a second time. The query below throws on more than one row, so it
        // shows a single active record for 9001, now carrying the new code.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/commitBillCode").content(body)).andExpect(jsonPath("$.code").value(0));
        assertEquals("ZT-A1-0002", jdbcTemplate.queryForObject(
                "SELECT generate_bill_code FROM ejc_ztpccom_billcode_rule_sn WHERE source_pid = 9001 AND dr = 0", String.class));
    }

    @Test
    void releaseBillCodeFreesTheSerialsOfTheSources() throws Exception {
        // Sources are released by their source ids given as strings; the test then expects serial
        // row 8320 marked dr = 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/releaseBillCode").content("{\"ids\":[\"9001\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ztpccom_billcode_rule_sn WHERE id = 8320", Integer.class));
        // Once 8320 is released, serial 1 for A1 is free again, so a new source 9002 receives
        // ZT-A1-0001.
        mvc(SERVICE).perform(post(SERVICE, "/api/ztpcBillCode/generateBillCode").content("{\"projectId\":8300,\"categoryId\":8301,"
                + "\"snList\":[{\"ruleType\":\"1\",\"sourcePid\":9002,\"rule05\":\"A1\"}]}"))
                .andExpect(jsonPath("$.data.snList[0].generateBillCode").value("ZT-A1-0001"));
    }

    @Test
    void getBillCodeRuleAnswersTheRuleOfTheCategoryItselfWithItsElements() throws Exception {
        // The three elements come back with the constant ZT first, in the seeded element order.
        mvc(SERVICE).perform(get(SERVICE, "/api/ztpcBillCode/getBillCodeRule?projectId=8300&categoryId=8301&ruleType=1"))
                .andExpect(jsonPath("$.data.separatorStr").value("-"))
                .andExpect(jsonPath("$.data.billCodeRuleAttrList.length()").value(3))
                .andExpect(jsonPath("$.data.billCodeRuleAttrList[0].elemValue").value("ZT"));
        // Unlike generateBillCode, getBillCodeRule does not fall back to the parent category, so
        // 8302 answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/ztpcBillCode/getBillCodeRule?projectId=8300&categoryId=8302&ruleType=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
