/*
 * Calls IProjectApi directly as an injected bean, and the completion report endpoint over MockMvc.
 * The fixed data set is an organisation tree 660320 → 660321 → 660322, two biddings with
 * engineering types 77 and 78, three projects, and two completion reports, one of them marked dr
 * 1. seed() calls clean() first and clean() runs again after each test. The rows therefore exist
 * only during a test, and leftovers from an aborted run cannot break the inserts.
 */
package com.lorlalio.business.market.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.FilterOrgIdVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The market service's project register as the other services read it (IProjectApi, IWorkReportApi).
 */
class ProjectApiTest extends ServiceTestSupport {

    @Autowired
    private IProjectApi projectApi;

    @BeforeEach
    void seed() {
        clean();
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (660320, 1, 'G', '公司', NULL, 1, 0), (660321, 1, 'G1', '分公司', 660320, 1, 0), (660322, 1, 'P1', '项目部', 660321, 5, 0)");
        jdbcTemplate.update("INSERT INTO ejc_bid_project_bidding (id, tenant_id, engineering_type_id, dr) VALUES (660311, 1, 77, 0), (660312, 1, 78, 0)");
        // Projects 660301 and 660302 are type '1', status '3'. 660303 is type '2', status '1'.
        // Only 660301 has a project department (660322), and 660302 starts later, on 2024-05-01.
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, type, status, bid_project_id, source_id, org_id, org_name,"
                + " project_department_id, planned_commencement_date, dr) VALUES"
                + " (660301, 1, 'XM-1', '一号楼', '1', '3', 660311, 'SRC-660301', 660321, '分公司', 660322, '2024-01-01', 0),"
                + " (660302, 1, 'XM-2', '二号楼', '1', '3', 660312, 'SRC-660302', 660321, '分公司', NULL, '2024-05-01', 0),"
                + " (660303, 1, 'XM-3', '三号楼', '2', '1', 660311, NULL, 660321, '分公司', NULL, '2024-01-01', 0)");
        // Report 660332, on project 660303, is marked dr 1.
        jdbcTemplate.update("INSERT INTO ejc_market_completion_work_report (id, tenant_id, project_id, dr) VALUES (660331, 1, 660301, 0), (660332, 1, 660303, 1)");
    }

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id BETWEEN 660320 AND 660322");
        jdbcTemplate.update("DELETE FROM ejc_bid_project_bidding WHERE id IN (660311, 660312)");
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id BETWEEN 660301 AND 660303");
        jdbcTemplate.update("DELETE FROM ejc_market_completion_work_report WHERE id IN (660331, 660332)");
    }

    @Test
    void theRegisterAnswersProjectsBySourceRangeEngineeringTypeAndOrg() {
        assertEquals("一号楼", projectApi.queryProjectBySourceId("SRC-660301").getData().getName());
        // An unknown source id is expected to give null data rather than an error.
        assertNull(projectApi.queryProjectBySourceId("SRC-660309").getData());
        assertEquals("XM-2", projectApi.queryProjectDetail(660302L).getData().getCode());
        // With no engineering type, type 1 is expected to include both type '1' projects but not
        // 660303. containsAll allows other projects to be present in the database.
        List<Long> range = projectApi.getProjectIdsByEngineeringType(1, null).getData();
        assertTrue(range.containsAll(Arrays.asList(660301L, 660302L)) && !range.contains(660303L));
        // Engineering type 78 is expected to keep only 660302, whose bidding 660312 carries that
        // type.
        List<Long> engineering = projectApi.getProjectIdsByEngineeringType(1, 78L).getData();
        assertTrue(engineering.contains(660302L) && !engineering.contains(660301L));

        FilterOrgIdVo filter = new FilterOrgIdVo();
        filter.setOrgId(660320L);
        filter.setProjectStatus("3");
        // From company 660320 with status '3', the expected result is 660321 and 660322. These are
        // the organisation and department of the status '3' projects. The lists are compared as
        // sets, so order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(660322L, 660321L)), new HashSet<>(projectApi.queryFilterOrgIds(filter).getData()));
        filter.setDateIn("2024-02");
        // With dateIn 2024-02, only 660322 is expected: the department of 660301, which is planned
        // from 2024-01-01. 660302 starts in 2024-05.
        assertEquals(Collections.singletonList(660322L), projectApi.queryFilterOrgIds(filter).getData());
    }

    @Test
    void theHonestyEnterpriseFilesOfAProjectTakeItsCompletionReports() throws Exception {
        // Of the two reports requested, only 660331 is expected back; the other is marked dr 1.
        mvc("ejc-market-web").perform(post("ejc-market-web", "/api/workReport/queryCompletionWorkReports").content("{\"projectIds\":[660301,660303]}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].id").value(660331));
    }
}
