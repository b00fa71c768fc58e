/*
 * Drives the steel production detail endpoints end to end over MockMvc and checks the effects both
 * in the JSON responses and directly in the tables through jdbcTemplate. One test saves a detail,
 * then reuses the returned id for the detail and budget-detail reads, the paged list, the
 * reference lookup and finally the delete, so each step depends on the save before it.
 */
package com.lorlalio.business.steelstructure.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A steel production detail is saved with its item lists, read back with them, found, referred to
 * and deleted; its budget detail is the row alone.
 */
class SteelProductionDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void clean() {
        // INSERT IGNORE keeps reruns from failing on the duplicate key when org 1 already exists;
        // the row gives the service an org to resolve under tenant 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Clears leftovers from earlier runs so the paged list below finds exactly one detail for
        // production 160401.
        jdbcTemplate.update("DELETE FROM ejc_steel_production_detail WHERE production_id = 160401");
    }

    @Test
    void savesTheDetailWithItsListsAndReadsThemBack() throws Exception {
        // The body carries one cost item and one fee item, so each item table should gain exactly
        // one row tied to the new detail.
        String body = "{\"productionId\":160401,\"budgetId\":160402,\"budgetCode\":\"YS-1\",\"productionTaxMny\":110,"
                + "\"costList\":[{\"costName\":\"钢构件\",\"productionNum\":2,\"productionTaxMny\":100}],"
                + "\"feeList\":[{\"budgetDetailId\":160403,\"productionTaxMny\":10}]}";
        // The id is taken from $.data.id of the save response and turned into a string, because it
        // is later placed into query strings and compared with response ids.
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/productionDetail/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // Item rows point back to their detail through detail_id, so counting by the new id proves
        // the cost list was stored under this detail.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_production_detail_cost WHERE detail_id = ? AND cost_name = '钢构件'", Integer.class, Long.valueOf(id)));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_production_detail_fee WHERE detail_id = ? AND budget_detail_id = 160403", Integer.class, Long.valueOf(id)));

        mvc(SERVICE).perform(get(SERVICE, "/productionDetail/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.budgetCode").value("YS-1"))
                .andExpect(jsonPath("$.data.costList[0].productionNum").value(2))
                .andExpect(jsonPath("$.data.feeList[0].productionTaxMny").value(10));
        // The budget detail keeps the header fields, such as budgetId 160402, but returns an empty
        // costList even though one cost item was saved.
        mvc(SERVICE).perform(get(SERVICE, "/productionDetail/queryBudgetDetail?id=" + id))
                .andExpect(jsonPath("$.data.budgetId").value(160402))
                .andExpect(jsonPath("$.data.costList.length()").value(0));
        // params filters the list with an eq condition on productionId, and the expected total of
        // 1 relies on the cleanup in clean().
        mvc(SERVICE).perform(post(SERVICE, "/productionDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"productionId\":{\"type\":\"eq\",\"value\":160401}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
        // The reference lookup receives its filter as a JSON string in the searchObject request
        // parameter, not as a request body.
        mvc(SERVICE).perform(get(SERVICE, "/productionDetail/refProductionDetailData?pageNumber=1&pageSize=10")
                        .param("searchObject", "{\"productionId\":160401}"))
                .andExpect(jsonPath("$.data.records[0].id").value(id));

        // Delete takes a JSON array of objects carrying ids, so several details can be removed in
        // one call.
        mvc(SERVICE).perform(post(SERVICE, "/productionDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so the check passes whether the delete flags the row
        // with dr or removes it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_steel_production_detail WHERE production_id = 160401 AND dr = 0", Integer.class));
    }
}
