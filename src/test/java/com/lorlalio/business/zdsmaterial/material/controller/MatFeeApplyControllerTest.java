/*
 * Pushes a purchase fee application through the sync endpoint as a multipart request. It then
 * reads the stored row straight from the zds schema to check three things: the row waits
 * uncommitted (bill_state 0), its unit is the short name of the project department's parent org,
 * and its creator is the purchase worker's employee code. Next it sets the row approved at 300 by
 * SQL, so the contract amounts endpoint, asked about contract 92168494, must report that 300. The
 * update has to follow the sync because it finds the row by source_id 92168493.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The suppliers' side's purchase fee applications (matFeeApply/syncBill): kept uncommitted under the supplier's id,
 * in the org's unit, for the purchase engineer to review; and what a contract's applications and acceptances come to
 * (matFeeApply/getMnyDataByContractId).
 */
class MatFeeApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Test
    void aPushedApplicationWaitsForReviewAndTheContractsAmountsAreAnswered() throws Exception {
        // The zds schema is the current database's name with _zds appended, back-quoted so it can
        // prefix table names.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // Org 92168491 is a project department (org_type 5) under 92168490, whose short name 二级 is
        // the unit the stored application must carry; INSERT IGNORE lets the rows already exist.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, short_name, parent_id, inner_code, org_type, dr)"
                + " VALUES (92168490, 1, 'O1', '二级单位', '二级', NULL, '92168490', 1, 0), (92168491, 1, 'O2', '项目部', '项目部', 92168490,"
                + " '92168489|92168490|92168491', 5, 0)");
        // Its id is the payload's purchaseWorkerId and its code the expected create_user_code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (92168492, 1, 'E-92168492', '采购工程师', 0)");
        MockMultipartHttpServletRequestBuilder sync = multipart("/" + SERVICE + "/matFeeApply/syncBill");
        // merge brings into this multipart request whatever post sets up that the multipart
        // builder has not set itself.
        sync.merge(post(SERVICE, "/matFeeApply/syncBill"));
        sync.param("nameSourceTypeMapping", "{}");
        sync.param("transData", "{\"id\":92168493,\"billCode\":\"FA-92168493\",\"contractId\":92168494,\"orgId\":92168491,"
                + "\"purchaseWorkerId\":92168492,\"fileList\":[],\"detailList\":[]}");
        // A code of 0 in the answer's envelope marks success.
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> apply = jdbcTemplate.queryForMap("SELECT bill_state, receive_status, belong_unit, create_user_code FROM " + db
                + ".ejc_zdsmaterial_mat_fee_apply WHERE source_id = 92168493");
        assertThat(apply).containsEntry("bill_state", 0).containsEntry("belong_unit", "二级").containsEntry("create_user_code", "E-92168492");

        jdbcTemplate.update("UPDATE " + db + ".ejc_zdsmaterial_mat_fee_apply SET bill_state = 1, approve_money = 300 WHERE source_id = 92168493");
        mvc(SERVICE).perform(post(SERVICE, "/matFeeApply/getMnyDataByContractId").contentType("application/x-www-form-urlencoded")
                        .param("transData", "{\"contractId\":92168494,\"supplierId\":92168495}"))
                .andExpect(jsonPath("$.data.approveMoney").value(300));
    }
}
