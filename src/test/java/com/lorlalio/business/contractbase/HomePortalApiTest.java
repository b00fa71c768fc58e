/*
 * Tests the home portal of the contractbase service in two ways: the output scale over HTTP, and
 * the project lookups by calling the IHomePortalApi bean in-process. Each test first deletes its
 * own fixed ids, then inserts rows chosen so that the sums, filters and empty-input answers can be
 * checked exactly.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.contractbase.api.IHomePortalApi;
import com.lorlalio.business.contractbase.home.vo.ProjectInfoApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The home portal's API: a project's output against its contracts, and projects by id or group code (through 055's client). */
class HomePortalApiTest extends ContractbaseTestSupport {

    /**
     * Called directly rather than through MockMvc, so replies arrive as CommonResponse objects.
     */
    @Autowired
    private IHomePortalApi homePortalApi;

    @Test
    void theOutputScaleIsTheReportedOutputOverTheConstructionContracts() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE project_id = 54371");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE project_id = 54371");
        // Contract money sums only 'contraction' rows: 600 + 400 = 1000. The 'sub' row of 900 is
        // excluded, and the NULL amount adds nothing.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, project_id, source_type, contract_tax_mny) VALUES"
                + " (54372, 1, 0, 54371, 'contraction', 600), (54373, 1, 0, 54371, 'contraction', 400), (54374, 1, 0, 54371, 'sub', 900),"
                + " (54380, 1, 0, 54371, 'contraction', NULL)");
        // Output sums the rows at bill_state 1 and 3: 200 + 50 = 250. The 300 at state 0 and the
        // NULL amount are left out.
        jdbcTemplate.update("INSERT INTO ejc_conbase_settle_pool (id, tenant_id, dr, project_id, source_type, contract_type, bill_state, cur_tax_mny) VALUES"
                + " (54375, 1, 0, 54371, 'product_value', 'contraction', 1, 200), (54376, 1, 0, 54371, 'product_value', 'contraction', 3, 50),"
                + " (54377, 1, 0, 54371, 'product_value', 'contraction', 0, 300),"
                + " (54381, 1, 0, 54371, 'product_value', 'contraction', 1, NULL)");
        // Progress is output over contract money as a percentage: 250 / 1000 × 100 = 25.
        mvc(SERVICE).perform(get(SERVICE, "/api/homePortal/queryOutputScale?projectId=54371"))
                .andExpect(jsonPath("$.data.contractMoney").value(1000)).andExpect(jsonPath("$.data.outputMoney").value(250))
                .andExpect(jsonPath("$.data.outputProgress").value(25));
    }

    @Test
    void projectsAreFoundByIdAndTheirCodesByGroupCodeThroughTheClient() {
        jdbcTemplate.update("DELETE FROM ejc_conbase_portal_project_info WHERE id IN (54378, 54379)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_portal_project_info (id, tenant_id, dr, version, name, jt_code, code, project_id) VALUES"
                + " (54378, 1, 0, 1, '甲项目', 'JT54378', 'XM54378', 543781), (54379, 1, 0, 1, '乙项目', 'JT54379', 'XM54379', 543791)");
        // Projects are matched on project_id, not on the row id. 1L matches nothing, so one
        // project comes back.
        CommonResponse<List<ProjectInfoApiVO>> projects = homePortalApi.queryProjectByProjectIds(Arrays.asList(543781L, 1L));
        assertEquals(1, projects.getData().size());
        assertEquals("甲项目", projects.getData().get(0).getName());
        // Maps jt_code to code; the unknown JT0 is absent from the map rather than mapped to null.
        assertEquals(Collections.singletonMap("JT54379", "XM54379"),
                homePortalApi.getProjectCodeByJtCode(Arrays.asList("JT54379", "JT0")).getData());
        // Empty inputs give an empty list and an empty map rather than an error.
        assertEquals(0, homePortalApi.queryProjectByProjectIds(Collections.emptyList()).getData().size());
        assertEquals(Collections.emptyMap(), homePortalApi.getProjectCodeByJtCode(Collections.emptyList()).getData());
    }
}
