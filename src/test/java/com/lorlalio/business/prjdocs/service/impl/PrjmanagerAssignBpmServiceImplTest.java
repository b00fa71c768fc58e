/*
 * Seeds one manager assignment for one project, with four post rows, and calls the approval hook
 * with state=3. It then reads the whole project row and checks which columns changed.
 */
package com.lorlalio.business.prjdocs.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * An approved manager assignment writes its project manager, technical lead and safety officer onto the
 * project register (ejc-market-web's updProject); a post of another code is not written.
 */
class PrjmanagerAssignBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prjdocs-web";

    @Test
    void approvalWritesTheAssignedPostsOntoTheProject() throws Exception {
        // The bill type row maps BPM_PRJMANAGER_ASSIGN to the prjmanagerAssign service for the
        // billState endpoint.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (94610310, 1, 'BPM_PRJMANAGER_ASSIGN', '项目人员任命', 'prjmanagerAssign', 0)");
        // Rows are deleted by their fixed ids only, so reruns start clean without touching other
        // data in the shared tables.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 94610312");
        jdbcTemplate.update("DELETE FROM ejc_prjmanager_assign WHERE id = 94610311");
        jdbcTemplate.update("DELETE FROM ejc_prjmanager_assign_detail WHERE pid = 94610311");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, project_manager_name, dr) VALUES (94610312, 1, '任命项目', '原经理', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prjmanager_assign (id, tenant_id, project_id, dr) VALUES (94610311, 1, 94610312, 0)");
        // Only the xmjl, fzr and aqy rows have their employee id and name asserted, in the
        // manager, technology and security columns. The zly row checks that an extra post is
        // present without a project column being asserted for it.
        jdbcTemplate.update("INSERT INTO ejc_prjmanager_assign_detail (id, tenant_id, pid, post, employee_id, employee_name, dr) VALUES"
                + " (94610313, 1, 94610311, 'xmjl', 94610321, '张经理', 0), (94610314, 1, 94610311, 'fzr', 94610322, '李工', 0),"
                + " (94610315, 1, 94610311, 'aqy', 94610323, '王安全', 0), (94610316, 1, 94610311, 'zly', 94610324, '赵质量', 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BPM_PRJMANAGER_ASSIGN&billId=94610311&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> project = jdbcTemplate.queryForMap("SELECT * FROM tcx_project WHERE id = 94610312");
        // The project was seeded with a different manager name and no manager id, so both values
        // here must come from the xmjl row.
        assertEquals(94610321L, ((Number) project.get("project_manager")).longValue());
        assertEquals("张经理", project.get("project_manager_name"));
        assertEquals(94610322L, ((Number) project.get("technology_id")).longValue());
        assertEquals("李工", project.get("technology_name"));
        assertEquals(94610323L, ((Number) project.get("security_id")).longValue());
        assertEquals("王安全", project.get("security_name"));
        // The seeded name is still there, so the update leaves columns that are not post columns
        // as they were.
        assertEquals("任命项目", project.get("name"));
    }
}
