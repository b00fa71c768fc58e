/*
 * Checks the template category lookups by HTTP and through the ITemplateCategoryApi client. The
 * seed holds root 5451, an enabled child 5452, a disabled child 5453 and a child 5454 under tenant
 * 2, all of them under 5451.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TemplateCategoryApiTest extends ContractbaseTestSupport {

    @Autowired
    private ITemplateCategoryApi templateCategoryApi;

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_conbase_template_category");
        // enable_status is stored as the strings '1' and '0'.
        jdbcTemplate.update("INSERT INTO ejc_conbase_template_category (id, tenant_id, dr, code, name, pid, enable_status, bill_type_code) VALUES"
                + " (5451, 1, 0, 'C1', '分包合同', NULL, '1', 'BT1'), (5452, 1, 0, 'C2', '劳务分包', 5451, '1', 'BT2'),"
                + " (5453, 1, 0, 'C3', '停用', 5451, '0', 'BT3'), (5454, 2, 0, 'C4', '他租户', 5451, '1', 'BT4')");
    }

    @Test
    void theCategoriesAreReadByIdWithTheirEnabledChildrenAndInBulk() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/api/template/queryTmplCategoryById?id=5452")).andExpect(jsonPath("$.data.code").value("C2"));
        refused(get(SERVICE, "/api/template/queryTmplCategoryById?id=5459"));
        // Two rows for 5451: itself plus one child, where disabled 5453 and the tenant 2 child
        // 5454 are both candidates to be left out.
        mvc(SERVICE).perform(get(SERVICE, "/api/template/querySelfAndChildById?id=5451")).andExpect(jsonPath("$.data.length()").value(2));
        // Unknown 5459 adds nothing without failing the call, so the 2 rows must be 5451 and 5453,
        // which comes back though disabled.
        mvc(SERVICE).perform(post(SERVICE, "/api/categoty/selectTemplateCategoriesByIds").content("[5451, 5453, 5459]"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void theClientOfOtherServicesReachesTheCategories() {
        // The client reaches the same row and answers 5452's bill type code.
        assertEquals("BT2", templateCategoryApi.queryTmplCategoryById(5452L).getData().getBillTypeCode());
    }
}
