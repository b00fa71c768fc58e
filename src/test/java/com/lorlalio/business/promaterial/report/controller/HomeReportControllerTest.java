/*
 * Drives the home report endpoints of ejc-promaterial-web from three viewpoints over one fixed set
 * of bills for supplier 135911 and project 1359. The seed empties nine business tables outright.
 * It then rewrites a two-level material category, the supplier, one frame contract, three
 * contracts, two orders, two checks, a settlement with one detail row, a payment and a return, so
 * every count and sum asserted comes only from these rows. Each test calls a series of GET and
 * POST endpoints and checks selected fields of the JSON reply. The paged POSTs send pageIndex and
 * pageSize, optionally with params filters of type eq or a searchText.
 */
package com.lorlalio.business.promaterial.report.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The home pages (homeReport): the operations portal, the purchasing tenant's project pages and the
 * supplier's page, over one frame contract, two contracts, their orders, checks, settlement, payment and return.
 */
class HomeReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";
    private static final String URI = "/homeReport";
    /**
     * Paging body shared by the supplier-side list calls: the first page of ten, filtered to
     * supplier 135911 by an eq condition on supplierId.
     */
    private static final String PAGE = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"supplierId\":{\"type\":\"eq\",\"value\":135911}}}";

    @BeforeEach
    void seed() {
        // Each name is joined to the ejc_promaterial_ prefix, so these nine tables are emptied
        // completely rather than by id; any other rows left in them would change the counts and
        // sums asserted below.
        for (String table : new String[] {"contract", "contract_detail", "contract_frame", "purchase_order", "check", "settlement",
                "settlement_detail", "pay_contract", "return_goods"}) {
            jdbcTemplate.update("DELETE FROM ejc_promaterial_" + table);
        }
        // The categories are removed by id only, since the category table is not among those
        // emptied above.
        jdbcTemplate.update("DELETE FROM ejc_share_material_category WHERE id IN (135901, 135902)");
        // The child 螺纹钢 points to 钢材 through parent_id and extends its inner_code 135A to 135A01;
        // the contract detail and the settlement detail both reference the child 135902, not the
        // parent.
        jdbcTemplate.update("INSERT INTO ejc_share_material_category (id, name, code, inner_code, parent_id) VALUES"
                + " (135901, '钢材', 'GC', '135A', null), (135902, '螺纹钢', 'LWG', '135A01', 135901)");
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 135911");
        // The supplier type maker is what the material type count later matches against: asking
        // for maker finds this supplier, and asking for seller finds none.
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_type) VALUES (135911, 1, 'S1', '甲供应商', 'maker')");
        // INSERT IGNORE keeps an org row 1 that already exists instead of failing on the duplicate
        // id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // This is the only frame seeded, with a total of 1000; contract 135931 points to it
        // through contract_frame_id, and that link gives the 40% frame scale asserted later.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_frame (id, tenant_id, bill_code, contract_name, bill_state, contract_tax_mny,"
                + " customer_name, supplier_id, supplier_name, efficacy_date, dr) VALUES (135921, 1, 'KJ1', '钢材框架', 3, 1000, '一公司', 135911, '甲供应商', '2099-01-01', 0)");
        // a steel contract under the frame, a sand contract checked beyond its amount, and one in approval
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, org_id, project_id, project_name, bill_state, contract_name,"
                + " contract_tax_mny, contract_frame_id, supplier_id, supplier_name, sign_date, dr) VALUES"
                + " (135931, 1, 1, 1359, '一号项目', 3, '钢材合同', 400, 135921, 135911, '甲供应商', '2026-05-01', 0),"
                + " (135933, 1, 1, 1359, '一号项目', 3, '砂石合同', 100, null, 135911, '甲供应商', '2026-05-01', 0),"
                + " (135934, 1, 1, 1359, '一号项目', 2, '待批合同', 50, null, 135911, '甲供应商', '2026-05-01', 0)");
        // The steel contract's only detail row is of the child category 135902, which ties the
        // contract's 400 to the category queries.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_detail (id, tenant_id, contract_id, material_type_id, dr) VALUES (135932, 1, 135931, 135902, 0)");
        // DD1 is at bill_state 3 with 300 and DD2 at bill_state 2 with 50, both on the steel
        // contract; the tests count DD1 as the one order and DD2 as the one order to-do.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_purchase_order (id, tenant_id, org_id, project_id, project_name, contract_id, supplier_id,"
                + " supplier_name, bill_code, bill_state, money_sum, delivery_time, create_time, dr) VALUES"
                + " (135941, 1, 1, 1359, '一号项目', 135931, 135911, '甲供应商', 'DD1', 3, 300, '2026-01-01', '2026-05-02', 0),"
                + " (135942, 1, 1, 1359, '一号项目', 135931, 135911, '甲供应商', 'DD2', 2, 50, '2026-01-01', '2026-05-02', 0)");
        // The check of 120 falls on the steel contract and the check of 150 falls on the sand
        // contract, whose own amount is only 100; the project check list picks out that second
        // case.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_check (id, tenant_id, org_id, project_id, contract_id, contract_name, supplier_id, supplier_name,"
                + " bill_code, bill_state, check_all_tax_mny, check_date, dr) VALUES"
                + " (135951, 1, 1, 1359, 135931, '钢材合同', 135911, '甲供应商', 'YS1', 3, 120, '2026-05-05', 0),"
                + " (135952, 1, 1, 1359, 135933, '砂石合同', 135911, '甲供应商', 'YS2', 3, 150, '2026-05-06', 0)");
        // The supplier page counts this settlement of 100, with signature_status 0, as the one
        // settlement to sign.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, org_id, project_id, project_name, contract_id, contract_name,"
                + " supplier_id, supplier_name, bill_code, bill_state, settlement_tax_mny, settlement_date, signature_status, dr)"
                + " VALUES (135961, 1, 1, 1359, '一号项目', 135931, '钢材合同', 135911, '甲供应商', 'JS1', 3, 100, '2026-05-10', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement_detail (id, tenant_id, settlement_id, material_type_id, tax_mny, dr)"
                + " VALUES (135962, 1, 135961, 135902, 100, 0)");
        // The payment of 150 exceeds the settlement of 100 on the same contract, which the project
        // pay list reports as a scale of 150.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_pay_contract (id, tenant_id, org_id, project_id, contract_id, supplier_id, bill_code,"
                + " bill_state, pay_mny, approve_time, dr) VALUES (135971, 1, 1, 1359, 135931, 135911, 'FK1', 3, 150, '2026-05-12', 0)");
        // The single return on the steel contract is counted by returnNum on both the operations
        // portal and the supplier page.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_return_goods (id, tenant_id, project_id, project_name, contract_id, contract_name, supplier_id,"
                + " supplier_name, bill_code, bill_state, dr) VALUES (135981, 1, 1359, '一号项目', 135931, '钢材合同', 135911, '甲供应商', 'TH1', 3, 0)");
    }

    @Test
    void theOperationsPortalCountsTenantsFramesSuppliersAndCategories() throws Exception {
        // Only the two contracts at bill_state 3 are counted, 400 + 100 = 500; the one at state 2
        // with 50 is left out. All three contracts share project 1359, which gives one project.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getTenantNum").param("tenantId", "1"))
                .andExpect(jsonPath("$.data.tenantNum").value(1)).andExpect(jsonPath("$.data.projectNum").value(1))
                .andExpect(jsonPath("$.data.contractNum").value(2)).andExpect(jsonPath("$.data.contractMny").value(500.0));
        mvc(SERVICE).perform(get(SERVICE, URI + "/getSupplierNum")).andExpect(jsonPath("$.data.todoNum").value(1));
        // frameStatus 1 finds the seeded frame with its 1000, and frameStatus 2 finds none.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getFrameNum").param("tenantId", "1").param("frameStatus", "1"))
                .andExpect(jsonPath("$.data.frameNum").value(1)).andExpect(jsonPath("$.data.frameMny").value(1000.0));
        mvc(SERVICE).perform(get(SERVICE, URI + "/getFrameNum").param("tenantId", "1").param("frameStatus", "2"))
                .andExpect(jsonPath("$.data.frameNum").value(0));
        // the frame's one contract of 400 is 40% of its 1000
        mvc(SERVICE).perform(post(SERVICE, URI + "/getFrameList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"tenantId\":{\"type\":\"eq\",\"value\":1}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractNum").value(1))
                .andExpect(jsonPath("$.data.records[0].contractMnySum").value(400.0)).andExpect(jsonPath("$.data.records[0].frameScale").value(40.0));
        // The first supplier row is 135911, carrying the single settlement of 100.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getContractNum"))
                .andExpect(jsonPath("$.data[0].supplierId").value(135911)).andExpect(jsonPath("$.data[0].settlementMny").value(100.0));
        // Only DD1 counts as an order, while both checks and the single return are counted.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getGFNum"))
                .andExpect(jsonPath("$.data[0].orderNum").value(1)).andExpect(jsonPath("$.data[0].checkNum").value(2))
                .andExpect(jsonPath("$.data[0].returnNum").value(1));
        // the category (asked by id) and its child each have the one supplier that settled steel bars
        mvc(SERVICE).perform(get(SERVICE, URI + "/getMaterialTypeNum").param("materialTypeId", "135901").param("materialTypeName", "钢材").param("type", "maker"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].num").value(1))
                .andExpect(jsonPath("$.data[1].innerCode").value("135A01")).andExpect(jsonPath("$.data[1].num").value(1));
        // Asking for type seller gives a count of 0 for the category, since the only supplier is
        // of type maker.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getMaterialTypeNum").param("materialTypeId", "135901").param("materialTypeName", "钢材").param("type", "seller"))
                .andExpect(jsonPath("$.data[0].num").value(0));
        // The contract's 400 and the settlement's 100 both reach the parent category through
        // details of its child 135902.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getContractSettleMny").param("materialTypeId", "135901").param("materialTypeName", "钢材"))
                .andExpect(jsonPath("$.data[0].contractMny").value(400.0)).andExpect(jsonPath("$.data[0].settlementMny").value(100.0));
    }

    @Test
    void theProjectPagesShowTheOrgsFiguresToDosAndRisks() throws Exception {
        // Project page totals: one project, the two counted contracts, the settlement of 100 and
        // the payment of 150.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getTYProjectNum"))
                .andExpect(jsonPath("$.data.projectNum").value(1)).andExpect(jsonPath("$.data.contractNum").value(2))
                .andExpect(jsonPath("$.data.settlementMny").value(100.0)).andExpect(jsonPath("$.data.payMny").value(150.0));
        mvc(SERVICE).perform(get(SERVICE, URI + "/getTYTenantNum")).andExpect(jsonPath("$.data.contractNum").value(2));
        // DD2 is the one order to-do, and no check is counted as a to-do.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getTYTodoNum")).andExpect(jsonPath("$.data.orderTodoNum").value(1))
                .andExpect(jsonPath("$.data.checkTodoNum").value(0));
        // the order of 300 is past its delivery with 120 checked; 150 paid of 100 settled; 150 checked of a 100 contract
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYOrderList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("DD1"))
                .andExpect(jsonPath("$.data.records[0].checkMny").value(120.0));
        // The scale of 150 is the 150 paid over the 100 settled, taken as a percentage: 150 / 100
        // × 100 = 150.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYPayList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractId").value(135931))
                .andExpect(jsonPath("$.data.records[0].scale").value(150.0));
        // Only the sand contract, checked for 150 against its own amount of 100, is listed.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYCheckList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].contractId").value(135933));
        // With the startDate filter, the steel contract shows one order, DD1, for 300; DD2 adds
        // neither to the count nor to the sum.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYContractOrders").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"startDate\":{\"type\":\"eq\",\"value\":\"2026-05-01\"}}}"))
                .andExpect(jsonPath("$.data.records[0].orderNum").value(1)).andExpect(jsonPath("$.data.records[0].orderMny").value(300.0));
        // The first row sets the steel contract's payment of 150 beside its settlement of 100.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYContractPays").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].payMny").value(150.0)).andExpect(jsonPath("$.data.records[0].settlementMny").value(100.0));
        // The sand contract comes first here, and the steel contract follows second with its order
        // total of 300.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYContractChecks").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].contractId").value(135933)).andExpect(jsonPath("$.data.records[1].orderMny").value(300.0));
        // For project 1359 the steel contract comes first, with a scale of 80.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getTYContracts").param("projectId", "1359"))
                .andExpect(jsonPath("$.data[0].contractId").value(135931)).andExpect(jsonPath("$.data[0].scale").value(80.0));
        // searchText 砂石 matches only the sand contract's name, whose checked amount is 150.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getTYContractList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"砂石\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].checkMny").value(150.0));
    }

    @Test
    void theSupplierSeesItsContractsBillsAndReminders() throws Exception {
        // The supplier totals agree with the project page: two contracts for 500, a settlement of
        // 100 and a payment of 150.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getGFContractNum").param("supplierId", "135911"))
                .andExpect(jsonPath("$.data.contractNum").value(2)).andExpect(jsonPath("$.data.contractMny").value(500.0))
                .andExpect(jsonPath("$.data.settlementMny").value(100.0)).andExpect(jsonPath("$.data.payMny").value(150.0));
        // the order was checked after it was made: nothing to deliver; one return, one settlement to sign
        mvc(SERVICE).perform(get(SERVICE, URI + "/getGFSupplierNum").param("supplierId", "135911"))
                .andExpect(jsonPath("$.data.orderNum").value(0)).andExpect(jsonPath("$.data.returnNum").value(1))
                .andExpect(jsonPath("$.data.settlementNum").value(1));
        // unCheckMny is the 300 ordered less the 120 checked, 300 − 120 = 180; orderList here
        // holds the check YS1 of that contract.
        mvc(SERVICE).perform(get(SERVICE, URI + "/getGFContractOrder").param("supplierId", "135911").param("contractId", "135931"))
                .andExpect(jsonPath("$.data.orderMny").value(300.0)).andExpect(jsonPath("$.data.unCheckMny").value(180.0))
                .andExpect(jsonPath("$.data.orderList[0].billCode").value("YS1"));
        // Each supplier list from here on uses the PAGE filter on supplier 135911; DD1, TH1 and
        // JS1 are the first records of the order, return and settlement lists.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFOrders").content(PAGE)).andExpect(jsonPath("$.data.records[0].billCode").value("DD1"));
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFReturnGoods").content(PAGE)).andExpect(jsonPath("$.data.records[0].billCode").value("TH1"));
        // Both seeded checks belong to supplier 135911, so the total is 2.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFChecks").content(PAGE)).andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFReconciliations").content(PAGE)).andExpect(jsonPath("$.data.records[0].billCode").value("JS1"));
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFOrderList").content(PAGE)).andExpect(jsonPath("$.data.total").value(1));
        // Both checked contracts of the supplier are listed, the steel one and the sand one.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFContractChecks").content(PAGE)).andExpect(jsonPath("$.data.total").value(2));
        // Two of the three seeded contracts are listed for the supplier.
        mvc(SERVICE).perform(post(SERVICE, URI + "/getGFContractList").content(PAGE)).andExpect(jsonPath("$.data.total").value(2));
    }
}
