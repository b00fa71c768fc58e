/*
 * Empties the collect, score and purchase project tables, then seeds two score sheets of approval
 * 901, one from member 5 and one from member 6, each scoring suppliers 71 and 72 in lot 1 on one
 * price item. It also seeds purchase project 902 with both members and a collect bill 12601 for
 * the approval and project. The tests call the collect endpoints of the procurement service to
 * check saving with candidates, averaging and ranking, per-member scores, and listing, export,
 * reference and delete. Some tests set sheet 12622 to score_status 1 to see how the result changes
 * when only one sheet has status 2.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The collect (汇总) of the score sheets of an approval: scores averaged and ranked within each lot. */
class CollectControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        // DELETE without WHERE empties each table, so the fixed ids below never clash and the
        // totals count only seeded rows; each name is appended to the prefix ejc_procurement_.
        for (String table : new String[]{"collect", "collect_supplier", "score", "score_supplier", "score_answer", "purchase_project", "purchase_project_member"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        // A save with businessType 1 is expected to get a bill code starting with HZGC, the prefix
        // of the first rule.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12611, 1, 'COLLECT_GC_CODE', 'HZGC', 4, 0), (12612, 1, 'COLLECT_HW_CODE', 'HZHW', 4, 0)");
        // Both sheets belong to approval 901 and start with score_status 2; their bill_state
        // values are 1 and 3.
        jdbcTemplate.update("INSERT INTO ejc_procurement_score (id, tenant_id, approve_id, score_status, bill_state, dr) VALUES"
                + " (12621, 1, 901, 2, 1, 0), (12622, 1, 901, 2, 3, 0)");
        // Supplier 71 gets 30 from member 5 and 20 from member 6, so its average is 25; supplier
        // 72 gets 40 from each, so its average is 40.
        jdbcTemplate.update("INSERT INTO ejc_procurement_score_supplier (id, tenant_id, pid, lot, supplier_id, answer_name, score, member_id, source_detail_id, dr) VALUES"
                + " (12631, 1, 12621, 1, 71, '价格得分', 30, 5, 12641, 0), (12632, 1, 12622, 1, 71, '价格得分', 20, 6, 12641, 0),"
                + " (12633, 1, 12621, 1, 72, '价格得分', 40, 5, 12641, 0), (12634, 1, 12622, 1, 72, '价格得分', 40, 6, 12641, 0)");
        // The only answer row has id 12641, the same as the source_detail_id of every score row
        // above.
        jdbcTemplate.update("INSERT INTO ejc_procurement_score_answer (id, tenant_id, pid, lot, source_detail_id, tid, name, dr) VALUES"
                + " (12641, 1, 12621, 1, 12641, 'p', '价格', 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_project (id, tenant_id, dr) VALUES (902, 1, 0)");
        // Two members on project 902 give the "2/2" and "1/2" member counts expected later.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_project_member (id, tenant_id, pid, member_id, member_name, dr) VALUES"
                + " (12651, 1, 902, 5, '评委甲', 0), (12652, 1, 902, 6, '评委乙', 0)");
        // Bill 12601 has collecter_id 1, collect_status 2 and business_type '2', which the list
        // and delete assertions of the last test depend on.
        jdbcTemplate.update("INSERT INTO ejc_procurement_collect (id, tenant_id, bill_code, approve_id, purchase_project_id, collect_status, collecter_id,"
                + " business_type, permission_type, nobid_method, bill_state, dr) VALUES (12601, 1, 'HZ-1', 901, 902, 2, 1, '2', 2, 4, 1, 0)");
    }

    @Test
    void saveOrUpdateRefusesALotWithoutACandidateAndRanksTheSuppliersOfEachLot() throws Exception {
        // The %s slot in supplier 71's entry sends the same lot list twice: first with no
        // candidate at all, then with 71 marked as a candidate.
        String lots = "\"lotSupplierList\":[[{\"lot\":1,\"supplierId\":71,\"supplierName\":\"甲\",\"supplierFlag\":1,\"sellMny\":10,\"sellTaxMny\":11%s},"
                + "{\"lot\":1,\"supplierId\":72,\"supplierName\":\"乙\",\"supplierFlag\":1,\"sellMny\":9,\"sellTaxMny\":10}]]";
        // With no candidate in lot 1, the save is refused with code 1 and a message naming lot 1.
        mvc(SERVICE).perform(post(SERVICE, "/collect/saveOrUpdate").content("{\"approveId\":901,\"businessType\":\"1\"," + String.format(lots, "") + "}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("以下标段下没有成交候选人：1"));
        // The expected order puts supplier 72 first with price score 40 and supplier 71 second
        // with score 25 = (30 + 20) / 2 and rank 2.
        mvc(SERVICE).perform(post(SERVICE, "/collect/saveOrUpdate").content("{\"approveId\":901,\"businessType\":\"1\"," + String.format(lots, ",\"candidateFlag\":1") + "}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("HZGC")))
                .andExpect(jsonPath("$.data.memberNum").value("2/2"))
                .andExpect(jsonPath("$.data.lotSupplierList[0][0].supplierName").value("乙"))
                .andExpect(jsonPath("$.data.lotSupplierList[0][0].priceScore").value(40))
                .andExpect(jsonPath("$.data.lotSupplierList[0][1].priceScore").value(25))
                .andExpect(jsonPath("$.data.lotSupplierList[0][1].rankNum").value(2));
        // Once sheet 12622 leaves status 2, a save for the approval is refused with code 1.
        jdbcTemplate.update("UPDATE ejc_procurement_score SET score_status = 1 WHERE id = 12622");
        mvc(SERVICE).perform(post(SERVICE, "/collect/saveOrUpdate").content("{\"approveId\":901,\"businessType\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void queryDetailAveragesTheScoresOfTheSubmittedSheetsOnly() throws Exception {
        // Supplier 71 is added to collect 12601 in lot 1 so the detail has a row to score.
        jdbcTemplate.update("INSERT INTO ejc_procurement_collect_supplier (id, tenant_id, pid, lot, supplier_id, supplier_name, supplier_flag, dr)"
                + " VALUES (12661, 1, 12601, 1, 71, '甲', 1, 0)");
        // With both sheets at status 2, the price score and the average are both (30 + 20) / 2 =
        // 25.
        mvc(SERVICE).perform(get(SERVICE, "/collect/queryDetail?id=12601"))
                .andExpect(jsonPath("$.data.lotSupplierList[0][0].priceScore").value(25))
                .andExpect(jsonPath("$.data.lotSupplierList[0][0].averageScore").value(25));
        // With sheet 12622 moved to status 1, only member 5's sheet counts, so the member count
        // becomes 1/2 and the price score becomes 30.
        jdbcTemplate.update("UPDATE ejc_procurement_score SET score_status = 1 WHERE id = 12622");
        mvc(SERVICE).perform(get(SERVICE, "/collect/queryDetail?id=12601"))
                .andExpect(jsonPath("$.data.memberNum").value("1/2"))
                .andExpect(jsonPath("$.data.lotSupplierList[0][0].priceScore").value(30));
    }

    @Test
    void queryListByCollectIdGivesEachMembersScoreOfTheSupplier() throws Exception {
        // The expected rows carry member names taken from project 902: 评委甲 with score 30 first,
        // then member 6's score of 20.
        mvc(SERVICE).perform(get(SERVICE, "/collect/queryListByCollectId?collectId=12601&lot=1&supplierId=71"))
                .andExpect(jsonPath("$.data[0].supplierList[0].supplierName").value("评委甲"))
                .andExpect(jsonPath("$.data[0].supplierList[0].score").value(30))
                .andExpect(jsonPath("$.data[0].supplierList[1].score").value(20));
    }

    @Test
    void queryListShowsTheCallersCollectsExportRefAndDelete() throws Exception {
        // Only 12601 matches collect status 2 with business type 2.
        mvc(SERVICE).perform(post(SERVICE, "/collect/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"collectStatus\":{\"type\":\"eq\",\"value\":\"2\"},"
                        + "\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("HZ-1"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/collect/excelExport").content("{\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Cells 3 and 4 of the sheet's second row (index 1) are joined with | so that one
            // assertion checks both texts.
            assertEquals("二级集采|单一来源采购", workbook.getSheetAt(0).getRow(1).getCell(3).getStringCellValue() + "|" + workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue());
        }
        mvc(SERVICE).perform(get(SERVICE, "/collect/refCollectData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(1));
        // Collect 12603 has collecter_id 2, unlike 12601, which has 1.
        jdbcTemplate.update("INSERT INTO ejc_procurement_collect (id, tenant_id, bill_code, approve_id, collecter_id, business_type, bill_state, dr)"
                + " VALUES (12603, 1, 'HZ-2', 901, 2, '2', 1, 0)");
        // Deleting another collecter's bill is refused with a message, and its dr stays 0.
        // Deleting 12601 succeeds and sets its dr to 1 rather than removing the row.
        mvc(SERVICE).perform(post(SERVICE, "/collect/delete").content("[{\"id\":\"12603\"}]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("只能删除自己的集采单！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_collect WHERE id = 12603", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/collect/delete").content("[{\"id\":\"12601\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_collect WHERE id = 12601", Integer.class));
    }
}
