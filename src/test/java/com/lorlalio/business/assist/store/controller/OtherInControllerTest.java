/*
 * Drives the other-inbound bill endpoints of the "ejc-assistrmat-web" service through MockMvc and
 * checks the effects with direct SQL through the shared jdbcTemplate. The first test covers the
 * full life of one bill: it saves a bill with two lines, reads it back, then deletes it, asserting
 * on the database after each step. The second test inserts two bills directly and checks that the
 * paged list filters them by the caller's orgs.
 */
package com.lorlalio.business.assist.store.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OtherInControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aSavedBillIsReadBackWithItsLinesAndDeletedWithThem() throws Exception {
        // INSERT IGNORE lets this rule row survive repeated runs without a duplicate-key failure.
        // The STORE_OTHER_IN rule must exist so that saveOrUpdate can generate the billCode the
        // response is expected to carry.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (25101, 1, 'STORE_OTHER_IN', 'QTRK', 4, 0)");
        String body = "{\"storeId\":25111,\"storeName\":\"一号库\",\"orgId\":1,\"parentOrgId\":1,\"otherInDetailList\":["
                + "{\"materialId\":25121,\"materialName\":\"钢管\",\"num\":10,\"price\":5,\"mny\":50},"
                + "{\"materialId\":25122,\"materialName\":\"扣件\",\"num\":4,\"price\":2,\"mny\":8}]}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/otherIn/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        // The id of the new header is taken from the save response, so the later SQL and endpoint
        // calls all target the bill created here.
        long id = JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        // The line amounts are 10×5=50 and 4×2=8, so a sum of 58 shows that both detail rows were
        // stored under the new header id.
        assertEquals(58, jdbcTemplate.queryForObject("SELECT SUM(mny) FROM ejc_assiststore_other_in_detail WHERE in_id = ?",
                Integer.class, id));

        // The request body sent no sourceType, so the expected 0 comes from the save path.
        mvc(SERVICE).perform(get(SERVICE, "/otherIn/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.storeName").value("一号库"))
                .andExpect(jsonPath("$.data.sourceType").value(0))
                .andExpect(jsonPath("$.data.otherInDetailList.length()").value(2));

        mvc(SERVICE).perform(post(SERVICE, "/otherIn/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Delete removes the detail rows entirely (count 0) but only flags the header with dr=1,
        // which the next assertion reads.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_assiststore_other_in_detail WHERE in_id = ?",
                Integer.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_assiststore_other_in WHERE id = ?", Integer.class, id));
    }

    @Test
    void queryListShowsTheBillsOfTheCallersOrgsWithTheirSource() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Both codes match the "QTRK-2513" like filter below. The second bill belongs to org
        // 25139, which is not the caller's org, so a total of 1 proves the list narrows by org.
        jdbcTemplate.update("INSERT INTO ejc_assiststore_other_in (id, tenant_id, bill_code, bill_state, source_type, org_id, parent_org_id, dr)"
                + " VALUES (25131, 1, 'QTRK-25131', 0, 0, 1, 1, 0), (25132, 1, 'QTRK-25132', 0, 1, 25139, 25139, 0)");
        // sourceTypeName is expected to be the display text for source_type 0.
        mvc(SERVICE).perform(post(SERVICE, "/otherIn/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                        + "\"params\":{\"billCode\":{\"type\":\"like\",\"value\":\"QTRK-2513\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("QTRK-25131"))
                .andExpect(jsonPath("$.data.records[0].sourceTypeName").value("自制"));
    }
}
