/*
 * Drives the market service's project funds warning job over MockMvc against two projects stored
 * as stub documents in the project_finance index. Each test builds the job body with warn(ratio)
 * and posts it to /projectPayWarn/projectMnyWarn. It then checks either the response or the
 * ejc_earlywarn rows for warn set 97960. seed() runs before each test, so both tests start with
 * reset task-centre data, organisation 1 in place and only the two project documents PA and PB.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.center.TaskCenterData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectWarnControllerTest extends ServiceTestSupport {

    /**
     * Passed to both mvc() and post() on every request in this class.
     */
    private static final String SERVICE = "ejc-market-web";

    /**
     * Stores one project_finance document keyed by the project id as a string. The id also fills
     * projectDepartmentId, and unpaid, uncollected and funds fill hetongweifukuanjine,
     * hetongweishoukuanjine and xiangmukeyongzijin. The JSON is built by concatenation, so code
     * must not contain a quote or a backslash.
     */
    private void project(long id, String code, int unpaid, int uncollected, int funds) {
        jdbcTemplate.update("INSERT INTO es_stub_doc (index_name, doc_id, source) VALUES ('project_finance', ?, ?)", String.valueOf(id),
                "{\"tenantId\":1,\"projectId\":" + id + ",\"projectCode\":\"" + code + "\",\"name\":\"" + code + "项目\",\"orgId\":1,"
                        + "\"projectDepartmentId\":" + id + ",\"hetongweifukuanjine\":" + unpaid + ",\"hetongweishoukuanjine\":" + uncollected
                        + ",\"xiangmukeyongzijin\":" + funds + "}");
    }

    @BeforeEach
    void seed() {
        TaskCenterData.reset(jdbcTemplate);
        // INSERT IGNORE leaves organisation 1 alone if an earlier test already added it, so seed()
        // can run before every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Clearing the index first keeps exactly the two documents below, whatever earlier runs
        // left behind.
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name = 'project_finance'");
        // (60 + 40) x 50% = 50 is less than 100 unpaid; (60 + 40) x 50% = 50 is more than 10 unpaid
        project(97951, "PA", 100, 60, 40);
        project(97952, "PB", 10, 60, 40);
    }

    /**
     * The body nests JSON as strings: defaultParam is serialised and stored as a string field, and
     * parameters is a JSON array string whose single entry carries the ratio. billParams is an
     * empty array string, and the content template uses #-delimited tokens.
     */
    private String warn(int ratio) {
        JSONObject defaultParam = new JSONObject();
        // Both tests look up ejc_earlywarn by this warn set id.
        defaultParam.put("warnSetId", 97960);
        defaultParam.put("warnLevel", "高");
        defaultParam.put("parameters", "[{\"value\":" + ratio + "}]");
        defaultParam.put("categoryName", "项目预警");
        defaultParam.put("earlywarnName", "项目资金");
        defaultParam.put("earlywarnContent", "#projectName#未付#hetongweifukuanjine#，比例#percent#");
        JSONObject body = new JSONObject();
        body.put("billParams", "[]");
        body.put("defaultParam", defaultParam.toJSONString());
        return body.toJSONString();
    }

    @Test
    void projectMnyWarnWithNoProjectPastTheRatioClosesTheOpenWarnings() throws Exception {
        // An open warning (normal 0) already exists for the set. At ratio 200 the threshold is (60
        // + 40) x 200% = 200, which is above both 100 and 10 unpaid, so no project qualifies and
        // the job is expected to set normal to 1.
        jdbcTemplate.update("INSERT INTO ejc_earlywarn (id, tenant_id, bill_name, warn_set_id, normal, dr) VALUES (97961, 1, '项目预警 - PA', 97960, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/projectPayWarn/projectMnyWarn").content(warn(200))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT normal FROM ejc_earlywarn WHERE id = 97961", Integer.class));
    }

    @Test
    void projectMnyWarnSendsTheProjectsPastTheRatioWhichTheWarnCentreRefusesWithoutTheirSetting() throws Exception {
        // the job sets no warnSetParamId, warnType or sendOrgId, which the warn centre (ejc-task-web) requires
        mvc(SERVICE).perform(post(SERVICE, "/projectPayWarn/projectMnyWarn").content(warn(50)))
                .andExpect(jsonPath("$.msg").value("回调预警任务服务失败所有数据均有空值现象，请检查！"));
        // A zero count relies on seed() leaving no row for warn set 97960, including the one the
        // other test inserts.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_earlywarn WHERE warn_set_id = 97960", Integer.class));
    }
}
