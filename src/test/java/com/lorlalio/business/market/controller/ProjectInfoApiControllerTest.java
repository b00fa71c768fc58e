/*
 * Calls the /hk query endpoints as a caller of tenant 97 and checks that they answer that tenant's
 * data. Setup adds a group org, a project department under it, one employee of the department, and
 * two projects, of which only P97 has valid_status '0'. The tenant97 helper replaces the tenantId
 * header on each request.
 */
package com.lorlalio.business.market.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class ProjectInfoApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr)"
                + " VALUES (97980, 97, 'T97', '九七集团', NULL, 1, 0), (97981, 97, 'T97-1', '九七项目部', 97980, 5, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, user_id, org_id, post_name, dr)"
                + " VALUES (97982, 97, 'E97', '李工', 97983, 97981, '技术员', 0)");
        // Only tenant 97's projects are deleted, so the counts below see just the two seeded here.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE tenant_id = 97");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, org_id, valid_status, dr)"
                + " VALUES (97984, 97, 'P97', '九七项目', 97980, '0', 0), (97985, 97, 'P97-X', '停用项目', 97980, '1', 0)");
    }

    /** a caller of tenant 97 */
    private MockHttpServletRequestBuilder tenant97(String uri) {
        return post(SERVICE, uri).with(request -> {
            // The header is removed first because addHeader appends a value, and getHeader would
            // still return the first, original one.
            request.removeHeader("tenantId");
            request.addHeader("tenantId", 97L);
            return request;
        });
    }

    @Test
    void theBasicInformationApiListsTheTenantsValidProjectsItsOrgsAndADepartmentsEmployees() throws Exception {
        // Length 1: P97-X, with valid_status '1', is expected to be left out.
        mvc(SERVICE).perform(tenant97("/hk/queryProjectList")).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].code").value("P97"));
        // Both orgs are listed; the second entry, the department, carries its parent 97980.
        mvc(SERVICE).perform(tenant97("/hk/queryDeptList")).andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1].parentId").value(97980));
        // deptId 97981 is the department that holds the seeded employee.
        mvc(SERVICE).perform(tenant97("/hk/queryEmployeeList").content("{\"deptId\":97981}"))
                .andExpect(jsonPath("$.data[0].name").value("李工")).andExpect(jsonPath("$.data[0].postName").value("技术员"));
    }
}
