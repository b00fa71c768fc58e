/*
 * Seeds one bank category and two banks in the _zds schema. It then checks the category search and
 * the bank list filtered to that category through the service's /bank endpoints.
 */
package com.lorlalio.business.zdssupbusiness.sup.controller;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The suppliers' side refers to the bank categories and the banks of one category at the project side's open API
 * (openapi/bankCategory/refBankCategoryData, openapi/bank/refBankData).
 */
class BankControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theBankCategoriesAndTheBanksOfOneAreReferredFromTheProjectSide() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_bank_category (id, tenant_id, code, name, dr) VALUES (92168331, 1, 'BC92168331', '测试银行类', 0)");
        // The second bank points at category 92168339, which is not seeded, so it must not appear
        // under 92168331.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_bank (id, tenant_id, sub_bank_code, sub_bank_name, bank_category_id, dr)"
                + " VALUES (92168332, 1, 'B92168332', '测试银行甲支行', 92168331, 0), (92168333, 1, 'B92168333', '他类银行', 92168339, 0)");
        // The category endpoint answers a bare JSON array, hence $[*]; hasItem lets other
        // categories that match the search text appear too.
        mvc(SERVICE).perform(get(SERVICE, "/bank/refBankCategoryData").param("searchText", "BC92168331"))
                .andExpect(jsonPath("$[*].name", hasItem("测试银行类")));
        // relyCondition is a key=value string, not JSON; a length of 1 proves the other category's
        // bank is filtered out.
        mvc(SERVICE).perform(get(SERVICE, "/bank/refBankData").param("pageNumber", "1").param("pageSize", "10")
                        .param("relyCondition", "bankCategoryId=92168331"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].subBankName").value("测试银行甲支行"));
    }
}
