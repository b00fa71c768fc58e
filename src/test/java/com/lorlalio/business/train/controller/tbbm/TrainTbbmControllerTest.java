/*
 * Tests the /tbbm bid-sign bill endpoints of ejc-train-web and the take-back check of the
 * bill-state endpoint. Before each test, org 1 is ensured and the bill table is reset to three
 * tenant-1 bills, two under org 1 and one under org 99. The TRAIN_TBBM bill type is also
 * registered. The list, export and refer tests expect only the org-1 bills, so they depend on the
 * caller's orgs including org 1 but not org 99. The refer narrows further by bill state.
 */
package com.lorlalio.business.train.controller.tbbm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainTbbmControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an org 1 left by an earlier test instead of failing on its key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_train_bid_sign");
        // TB-1 and TB-2 sit under org 1 and have '标书' in their names, while TB-3 sits under org
        // 99. Only TB-1 has bill_state 1.
        jdbcTemplate.update("INSERT INTO ejc_train_bid_sign (id, tenant_id, bill_code, bill_name, org_id, bill_state, dr) VALUES"
                + " (18901, 1, 'TB-1', '学校标书', 1, 1, 0), (18902, 1, 'TB-2', '医院标书', 1, 0, 0), (18903, 1, 'TB-3', '外单位', 99, 1, 0)");
        // Registers TRAIN_TBBM, the bill type code that the take-back test passes as billTypeCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (18921, 1, 'TRAIN_TBBM', '投标报名', 'trainTbbm', 0)");
    }

    @Test
    void saveOrUpdateNamesTheCreatorOfANewBillAndTheUpdaterOfAStoredOne() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18931, 1, 'TBBM_CODE', 'TB', 4, 0)");
        // With no id in the body, this is a new bill. Its code is expected to be the TB prefix of
        // the rule above, followed by a sequence starting with 0.
        mvc(SERVICE).perform(post(SERVICE, "/tbbm/saveOrUpdate").content("{\"billName\":\"新标书\",\"orgId\":\"1\"}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("TB0")));
        // The insert path must fill create_user_name with the calling user, 'tester'.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_train_bid_sign WHERE bill_name = '新标书'", String.class));
        // An id in the body sends this save down the update path for the seeded bill 18902.
        mvc(SERVICE).perform(post(SERVICE, "/tbbm/saveOrUpdate").content("{\"id\":\"18902\",\"billCode\":\"TB-2\",\"billName\":\"医院标书二\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The update path fills update_user_name with the same calling user.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT update_user_name FROM ejc_train_bid_sign WHERE id = 18902", String.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/tbbm/queryDetail?id=18901")).andExpect(jsonPath("$.data.billName").value("学校标书"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/tbbm/delete").content("[{\"id\":\"18902\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_bid_sign WHERE id = 18902", Integer.class));
    }

    @Test
    void queryListSearchesTheBillsOfTheCallersOrgs() throws Exception {
        // Total 2: TB-1 and TB-2 match the text and belong to org 1. TB-3 is excluded both by its
        // org and by its name.
        mvc(SERVICE).perform(post(SERVICE, "/tbbm/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"标书\"}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/tbbm/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based last row index 2 means a header plus TB-1 and TB-2.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refTrainTbbmDataAnswersTheSubmittedAndPassedBillsOfTheCallersOrgs() throws Exception {
        // Of the org-1 bills only TB-1 has state 1, hence a total of 1 with TB-1 as the first
        // record.
        mvc(SERVICE).perform(get(SERVICE, "/tbbm/refTrainTbbmData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("TB-1"));
    }

    @Test
    void takeBackIsRefusedWhileAnotherBillQuotesTheBill() throws Exception {
        // This quote entry tells the service that ejc_train_detail_xnl.pid points at TRAIN_TBBM
        // bills. Its quote_bill_name is the text that appears in the refusal message below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (18941, 1, 'TRAIN_TBBM', '示例明细', 'ejc_train_detail_xnl', 'pid', 0)");
        // REPLACE overwrites any leftover row 18942, so it is sure to reference bill 18901.
        jdbcTemplate.update("REPLACE INTO ejc_train_detail_xnl (id, tenant_id, pid, dr) VALUES (18942, 1, 18901, 0)");
        // Because a detail row points at 18901, taking that bill back is refused with code 1 and
        // the quoting bill's name.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TRAIN_TBBM&billId=18901&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据已被示例明细引用"));
        // No row references 18902, so the same check passes with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TRAIN_TBBM&billId=18902&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
