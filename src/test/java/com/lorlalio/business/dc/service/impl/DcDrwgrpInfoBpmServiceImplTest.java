/*
 * Runs the approval callback of the ejc-ztpcdc-web service for a drawing package and checks what
 * it reports, by reading the request data written to settle_stub_dc_drwgrp_info. clean removes the
 * package, the plan details and the reported rows by their fixed ids after each test, so repeated
 * runs start empty.
 */
package com.lorlalio.business.dc.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An approved drawing package is reported to the settlement centre (ISettlementCenterDcDrwgrpInfoApi)
 * once for each drawing plan detail of its project whose package code it contains, with the
 * detail's major and plan.
 */
class DcDrwgrpInfoBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ztpcdc-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM dc_drwgrp_info WHERE id = 96717001");
        jdbcTemplate.update("DELETE FROM settle_stub_draw_plan_detail WHERE project_id = 96717000");
        jdbcTemplate.update("DELETE FROM settle_stub_dc_drwgrp_info WHERE dc_drwgrp_info_id = 96717001");
    }

    @Test
    void anApprovedPackageIsReportedForEachPlanDetailOfItsCode() throws Exception {
        // Registers bill type DC_DRWGRP_INFO with service name dcDrwgrpInfo for the callback
        // below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (96717009, 1, 'DC_DRWGRP_INFO', '图纸包', 'dcDrwgrpInfo', 0)");
        jdbcTemplate.update("INSERT INTO dc_drwgrp_info (id, tenant_id, drwgrp_code, drwgrp_name, project_id, dr)"
                + " VALUES (96717001, 1, 'A-01-02', '一号楼结构', 96717000, 0)");
        // Two plan details of the package's project: A-01 is contained in package code A-01-02 and
        // B-09 is not, so exactly one report is expected.
        jdbcTemplate.update("INSERT INTO settle_stub_draw_plan_detail (id, pid, project_id, drwgrp_code, settlement_center_major, settlement_center_major_name)"
                + " VALUES (96717011, 96717010, 96717000, 'A-01', '3', '结构'), (96717012, 96717010, 96717000, 'B-09', '4', '电气')");
        // State 3 in the callback is the approval that triggers the report.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=DC_DRWGRP_INFO&billId=96717001&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM settle_stub_dc_drwgrp_info WHERE dc_drwgrp_info_id = 96717001", Integer.class));
        JSONObject reported = JSONObject.parseObject(jdbcTemplate.queryForObject(
                "SELECT data FROM settle_stub_dc_drwgrp_info WHERE dc_drwgrp_info_id = 96717001", String.class));
        // The report carries the detail's major id and major name, the detail's pid 96717010 as
        // systemId, and the package name.
        assertEquals("3", reported.getString("majorId"));
        assertEquals("结构", reported.getString("settlementCenterMajorName"));
        assertEquals(96717010L, reported.getLong("systemId"));
        assertEquals("一号楼结构", reported.getString("dcDrwgrpInfoName"));
    }
}
