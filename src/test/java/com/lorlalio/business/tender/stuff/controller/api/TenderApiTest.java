/*
 * Calls two API endpoints of ejc-tender-web with seeded or posted data. The quote comparison test
 * builds one material line, two suppliers with one scheme each and one price per scheme, then
 * checks that the reply nests prices under material, supplier and scheme. The batch plan test
 * posts a plan's rows, deletes one through the API and posts again, checking that planIds follows
 * the rows still kept.
 */
package com.lorlalio.business.tender.stuff.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The tender service's API: the quote comparison of a material tender document (ITenderApi) and the batch plan
 * rows and control rule of the tender cost control (ITenderCostApi).
 */
class TenderApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @Test
    void theQuoteComparisonListsEachMaterialWithTheBiddersSchemesAndTheirPrices() throws Exception {
        for (String table : new String[] {"detail", "supplier", "scheme", "sell"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_stuff_document_" + table + " WHERE document_id = 660600");
        }
        // REPLACE sets the shared material row to these values even if it already exists, since
        // the material table is not cleared.
        jdbcTemplate.update("REPLACE INTO ejc_share_material (id, code, name, spec, dr) VALUES (660601, 'M1', '钢筋', 'HRB400', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_detail (id, tenant_id, document_id, material_id, num, dr) VALUES (660602, 1, 660600, 660601, 30, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_supplier (id, tenant_id, document_id, supplier_id, supplier_name, dr)"
                + " VALUES (660603, 1, 660600, 9, '甲钢厂', 0), (660604, 1, 660600, 8, '乙钢厂', 0)");
        // Each scheme points at a document supplier row, and each sell row at both the detail and
        // a scheme. These links are how each price reaches its material and its bidder.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_scheme (id, tenant_id, document_id, document_supplier_id, scheme_name, dr)"
                + " VALUES (660605, 1, 660600, 660603, '方案一', 0), (660606, 1, 660600, 660604, '方案A', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_sell (id, tenant_id, document_id, document_detail_id, document_scheme_id, price_tax, dr)"
                + " VALUES (660607, 1, 660600, 660602, 660605, 4200, 0), (660608, 1, 660600, 660602, 660606, 4100, 0)");

        mvc(SERVICE).perform(get(SERVICE, "/api/stuffRecord/querySupplierList?billId=660600"))
                .andExpect(jsonPath("$.data.MaterialTypeList[0].materialName").value("钢筋"))
                .andExpect(jsonPath("$.data.MaterialTypeList[0].spec").value("HRB400"))
                .andExpect(jsonPath("$.data.MaterialTypeList[0].supplierList.length()").value(2))
                .andExpect(jsonPath("$.data.MaterialTypeList[0].supplierList[?(@.supplierName == '乙钢厂')].schemeList[0].priceList[0].priceTax").value(4100.0));
    }

    @Test
    void aBatchPlansKeptRowsMakeItsControlRuleUntilTheyAreDeleted() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_tender_cost_plan_detail WHERE plan_id = 660610");
        // The third row carries rowState del, so planIds lists only the first two ids, joined by a
        // comma.
        mvc(SERVICE).perform(post(SERVICE, "/api/tenderCost/saveOrUpdateBatch").content("{\"id\":660610,\"batPlanDetailList\":"
                + "[{\"id\":660611,\"planId\":660610},{\"id\":660612,\"planId\":660610},{\"id\":660613,\"planId\":660610,\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.data[0].planIds").value("660611,660612"));
        mvc(SERVICE).perform(post(SERVICE, "/api/tenderCost/delete").content("[{\"id\":660611}]")).andExpect(jsonPath("$.code").value(0));
        // An empty list adds no rows; planIds now holds only 660612, since 660611 was deleted just
        // before.
        mvc(SERVICE).perform(post(SERVICE, "/api/tenderCost/saveOrUpdateBatch").content("{\"id\":660610,\"batPlanDetailList\":[]}"))
                .andExpect(jsonPath("$.data[0].planIds").value("660612"));
        // One row with dr 0 is left for the plan.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_cost_plan_detail WHERE plan_id = 660610 AND dr = 0", Integer.class));
    }
}
