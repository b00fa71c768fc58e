/*
 * Walks a research project through the bill state callbacks: approval turns 申请立项 into 正在实施, and
 * abstaining turns it back. The KEYAN_PROJECT bill type maps to the keyanProject service name, and
 * that mapping is how the callback finds the project bill by billId. The second assertion depends
 * on the first call having run.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.Test;

class KeyanProjectBpmServiceImplTest extends SqTestSupport {

    @Test
    void anApprovedProjectIsCarriedOutAndAnAbstainedOneAppliedForAgain() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (9431, 1, 'KEYAN_PROJECT', '科研项目', 'keyanProject', 0)");
        // Deleting the row first lets the plain INSERT succeed on repeated runs.
        jdbcTemplate.update("DELETE FROM ejc_keyan_project WHERE id = 9432");
        jdbcTemplate.update("INSERT INTO ejc_keyan_project (id, tenant_id, bill_code, project_name, project_status, dr)"
                + " VALUES (9432, 1, 'XM-9', '桥梁课题', '申请立项', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=KEYAN_PROJECT&billId=9432&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("正在实施", jdbcTemplate.queryForObject("SELECT project_status FROM ejc_keyan_project WHERE id = 9432", String.class));
        // This call sends state 0, unlike the approval's 3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=KEYAN_PROJECT&billId=9432&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("申请立项", jdbcTemplate.queryForObject("SELECT project_status FROM ejc_keyan_project WHERE id = 9432", String.class));
    }
}
