/*
 * Drives the budget project change service against the zds schema through several flows: making a
 * change bill from a budget, saving it with an added row, querying its package tree and rows,
 * exporting it to Excel, deleting it, approving it, using the detail API, and running AI material
 * recognition. seed() empties all six budget tables and then writes budget 2020 with two detail
 * rows, so every test starts from the same budget. Assertions read both the HTTP responses and the
 * tables directly, which pins down stored side effects such as change_status and change_id on the
 * budget header.
 */
package com.lorlalio.business.zdscost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The zds budget project (切包清单) changes and its api in ejc-zdscost-web; the tables live in the zds
 * database.
 */
class BudgetProjectChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdscost-web";

    /**
     * Qualifies a table with the current database name plus "_zds", without quotes. For example,
     * "svc" and ejc_budget_project give svc_zds.ejc_budget_project.
     */
    private String zds(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds." + table;
    }

    @BeforeEach
    void seed() {
        // Deletes all rows, not only the seeded ids, so bills and records left by other tests
        // cannot change counts such as the package tree size or the record join.
        for (String table : new String[]{"ejc_budget_project", "ejc_budget_project_detail", "ejc_budget_project_change",
                "ejc_budget_project_detail_change", "ejc_budget_project_record", "ejc_budget_project_detail_record"}) {
            jdbcTemplate.update("DELETE FROM " + zds(table));
        }
        // change_status 0 and change_version 1 describe the budget before any change. The first
        // change bill is expected to get version 2, and deleting it must restore status 0.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_budget_project") + " (id, tenant_id, bill_code, bill_state, project_id, project_sid,"
                + " org_id, change_status, change_version, dr) VALUES (2020, 1, 'QB01', 1, 77, 'P77', 1, 0, 1, 0)");
        // Both rows sit under big pack 91/B1. Row 2021 has only material pack 81/M1
        // (material_list_flag 1), and row 2022 has only engineering pack 71/E1
        // (engineering_list_flag 1).
        jdbcTemplate.update("INSERT INTO " + zds("ejc_budget_project_detail") + " (id, tenant_id, budget_id, code, name, item_code,"
                + " big_pack_id, big_pack_code, big_pack_name, material_pack_id, material_pack_code, material_pack_name, material_list_flag,"
                + " engineering_pack_id, engineering_pack_code, engineering_pack_name, engineering_list_flag, sequen, change_type, dr) VALUES"
                + " (2021, 1, 2020, 'A1', '电缆', 'A102', 91, 'B1', '电气', 81, 'M1', '电缆包', 1, NULL, NULL, NULL, 0, 1, '0', 0),"
                + " (2022, 1, 2020, 'A2', '桥架安装', 'A202', 91, 'B1', '电气', NULL, NULL, NULL, 0, 71, 'E1', '安装包', 1, 2, '0', 0)");
        // INSERT IGNORE keeps any existing row with this id in the shared support table. The rule
        // gives change bills their bill code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (2029, 1, 'BUDGET_PROJECT_CHANGE_CODE', 'QBBG', 4, 0)");
    }

    @Test
    void aChangeBillOfTheBudgetIsStoredWithItsRowsAndAnswersItsPackageTree() throws Exception {
        // addByBudgetId answers a draft copy of the budget. changeId points at the budget,
        // changeVersion is one above the stored version 1, and each row's changeBid points at its
        // source row.
        String bill = mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/addByBudgetId").content("{\"budgetId\":2020}"))
                .andExpect(jsonPath("$.data.changeId").value(2020))
                .andExpect(jsonPath("$.data.changeVersion").value(2))
                .andExpect(jsonPath("$.data.budgetProjectDetailList.length()").value(2))
                .andExpect(jsonPath("$.data.budgetProjectDetailList[0].changeBid").value(2021))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Reuses the draft from the response as the save request, adding optType BG and a change
        // reason.
        String vo = com.alibaba.fastjson.JSONObject.parseObject(bill).getJSONObject("data")
                .fluentPut("optType", "BG").fluentPut("changeReason", "加一行").toJSONString();
        // Puts a new row at the head of the detail list by string replacement. It shares code A1
        // but carries material pack 82/M2, so the saved bill has three rows and two material
        // packs, M1 and M2.
        vo = vo.replace("\"budgetProjectDetailList\":[", "\"budgetProjectDetailList\":[{\"code\":\"A1\",\"name\":\"电缆头\","
                + "\"bigPackId\":91,\"bigPackCode\":\"B1\",\"bigPackName\":\"电气\",\"materialPackId\":82,\"materialPackCode\":\"M2\","
                + "\"materialPackName\":\"附件包\",\"changeType\":\"1\"},");
        String saved = mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/saveOrUpdate").content(vo))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.materialPackNum").value(2))
                .andExpect(jsonPath("$.data.budgetProjectDetailList.length()").value(3))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // id is the stored change bill's id; its change rows use it as budget_id.
        Long id = com.alibaba.fastjson.JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // the new row of code A1 takes the next free item code and the pack-up id of A1's rows
        assertEquals("A103", jdbcTemplate.queryForObject("SELECT item_code FROM " + zds("ejc_budget_project_detail_change")
                + " WHERE budget_id = ? AND material_pack_code = 'M2'", String.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT pack_up_id) FROM " + zds("ejc_budget_project_detail_change")
                + " WHERE budget_id = ? AND code = 'A1'", Integer.class, id));
        // Saving marks the budget as having an open change (status 1) and points its change_id at
        // the new bill.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT change_status FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Integer.class));
        assertEquals(id, jdbcTemplate.queryForObject("SELECT change_id FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Long.class));

        // All three rows share big pack B1, so the tree has a single root.
        mvc(SERVICE).perform(get(SERVICE, "/budgetProjectChange/queryPackageTree?id=" + id))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].code").value("B1"))
                .andExpect(jsonPath("$.data[0].children.length()").value(3));
        // Filters the bill's rows by material pack code M2, which only the added row carries.
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/queryDetailList")
                        .content("{\"budgetId\":" + id + ",\"packageFlag\":\"material\",\"code\":\"M2\"}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].name").value("电缆头"));

        // params uses the query-condition form: the field budgetId with an eq condition whose
        // value is the id as a string.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/excelExportDetail")
                        .content("{\"params\":{\"budgetId\":{\"type\":\"eq\",\"value\":\"" + id + "\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means one header row plus three data rows.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
            // Cell index 11 of the first data row holds the item code; the added row comes first
            // with the A103 computed on save.
            assertEquals("A103", workbook.getSheetAt(0).getRow(1).getCell(11).getStringCellValue());
        }

        // deleting the only open change bill gives the budget back its unchanged state
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The budget is back to status 0, and the bill row is kept but flagged deleted with dr 1.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT change_status FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds("ejc_budget_project_change") + " WHERE id = ?", Integer.class, id));
    }

    @Test
    void theApiAnswersTheRowsAndPackagesOfTheProjectsEffectiveBudgetAndTakesTheRecognisedMaterials() throws Exception {
        // paramStr ",,material" keeps only material rows, so A1 is the single match. Its pack name
        // comes back with the pack code M1 appended.
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailApi/queryList").content("{\"projectSid\":\"P77\",\"paramStr\":\",,material\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].materialPackName").value("电缆包M1"));
        // Answers the distinct packs of the project's budget, with E1 before M1 in this response.
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailApi/queryPackageList")
                        .content("{\"projectSid\":\"P77\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].packageCode").value("E1"))
                .andExpect(jsonPath("$.data.records[1].packageCode").value("M1"));
        // Writes a recognised material, id 501, onto detail row 2021 of budget 2020.
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailApi/updateMaterialConjecture").content("[{\"billId\":2020,\"budgetDetailId\":2021,"
                        + "\"mateType\":\"1\",\"conjectureMateType\":\"2\",\"actualMaterialId\":501,\"actualMaterialName\":\"铜芯电缆\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The recognised name lands in material_name, and the budget header's identification_state
        // becomes 2.
        assertEquals("铜芯电缆", jdbcTemplate.queryForObject("SELECT material_name FROM " + zds("ejc_budget_project_detail") + " WHERE id = 2021", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT identification_state FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Integer.class));
    }

    @Test
    void anApprovedChangeBillBecomesTheBudgetAndTheOldBudgetItsRecord() throws Exception {
        // Registers bill type ZDS_BUDGET_PROJECT_CHANGE with service name budgetProjectChange so
        // the approval callback below can reach this service. INSERT IGNORE leaves an existing row
        // alone.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (2028, 1, 'ZDS_BUDGET_PROJECT_CHANGE', '切包清单变更', 'budgetProjectChange', 0)");
        // Saves a bill straight from JSON without calling addByBudgetId. Row 2021 has changeType 2
        // and row 2022 has changeType 1 with a new name and engineering pack E1; the asserts below
        // show 2 read as removal.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/budgetProjectChange/saveOrUpdate").content("{\"changeId\":2020,\"optType\":\"BG\","
                        + "\"changeVersion\":2,\"budgetProjectDetailList\":[{\"changeBid\":2021,\"code\":\"A1\",\"name\":\"电缆\",\"changeType\":\"2\"},"
                        + "{\"changeBid\":2022,\"code\":\"A2\",\"name\":\"桥架\",\"engineeringPackId\":71,\"engineeringPackCode\":\"E1\",\"changeType\":\"1\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        Long id = com.alibaba.fastjson.JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // Calls the approval callback for this bill with state 1, as the workflow does after
        // approval.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_BUDGET_PROJECT_CHANGE&billId=" + id + "&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // the removed row is deleted (logically, dr = 1), the changed one holds the bill's values
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds("ejc_budget_project_detail") + " WHERE id = 2021", Integer.class));
        assertEquals("桥架", jdbcTemplate.queryForObject("SELECT name FROM " + zds("ejc_budget_project_detail") + " WHERE id = 2022", String.class));
        assertEquals(id, jdbcTemplate.queryForObject("SELECT change_id FROM " + zds("ejc_budget_project_detail") + " WHERE id = 2022", Long.class));
        // Approval sets change_status to 2. E1 is left as the only engineering pack among the live
        // rows, so engineering_pack_num is 1.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT change_status FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT engineering_pack_num FROM " + zds("ejc_budget_project") + " WHERE id = 2020", Integer.class));
        // the budget as it was is kept as a record of version 1, with both of its rows
        assertEquals("QB01-1", jdbcTemplate.queryForObject("SELECT bill_code FROM " + zds("ejc_budget_project_record") + " WHERE origin_budget_id = 2020", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds("ejc_budget_project_detail_record") + " d JOIN "
                + zds("ejc_budget_project_record") + " r ON r.id = d.budget_id WHERE r.origin_budget_id = 2020", Integer.class));
    }

    @Test
    void theAiMaterialRecognitionOfAChangeBillSendsItsFeatureRowsAndWritesTheResultsBack() throws Exception {
        // Writes two change bills directly. Bill 92100000 holds the rows checked below, and bill
        // 92100010's only row has an empty feature.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_budget_project_change") + " (id, tenant_id, bill_code, bill_state, opt_type, dr)"
                + " VALUES (92100000, 1, 'QBBG-AI1', 0, 'BG', 0), (92100010, 1, 'QBBG-AI2', 0, 'BG', 0)");
        // only a row with a material pack, a feature and no removal is recognised
        jdbcTemplate.update("INSERT INTO " + zds("ejc_budget_project_detail_change") + " (id, tenant_id, budget_id, code, name,"
                + " material_pack_id, feature, change_type, dr) VALUES (92100001, 1, 92100000, 'A1', '电缆', 81, '铜芯电缆 YJV-3*95', '1', 0),"
                + " (92100002, 1, 92100000, 'A2', '桥架', NULL, '镀锌桥架', '1', 0), (92100003, 1, 92100000, 'A3', '电缆头', 81, '冷缩', '2', 0),"
                + " (92100011, 1, 92100010, 'A1', '电缆', 81, '', '0', 0)");

        // Bill 92100010 has nothing to recognise, so the call answers code 1 with its message.
        mvc(SERVICE).perform(get(SERVICE, "/budgetProjectChange/materialConjecture?id=92100010"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("没有需要识别的物料！"));
        // The authority header supplies tenant, org and user. The call answers at once while
        // recognition goes on in the background.
        mvc(SERVICE).perform(get(SERVICE, "/budgetProjectChange/materialConjecture?id=92100000")
                        .header("authority", "tenantid=1;orgId=1;userId=1"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("AI物料识别中，请稍后刷新查看！"));
        // identification_id is already stored when the call answers, so it can be read here and
        // later used to find the run's line.
        String run = jdbcTemplate.queryForObject("SELECT identification_id FROM " + zds("ejc_budget_project_change")
                + " WHERE id = 92100000", String.class);
        assertNotNull(run);

        // nothing answers the AI host: the line ends as failed (3) on the row, and the header as recognised (2)
        Integer state = null;
        // Polls every 200 ms, up to 100 times (about 20 seconds), and stops once the header state
        // is 2. If time runs out, the assert below fails.
        for (int i = 0; i < 100 && !Integer.valueOf(2).equals(state); i++) {
            Thread.sleep(200);
            state = jdbcTemplate.queryForObject("SELECT identification_state FROM " + zds("ejc_budget_project_change")
                    + " WHERE id = 92100000", Integer.class);
        }
        assertEquals(2, state);
        // Row 92100001 was sent and failed (3). Row 92100002 has no material pack, so it was never
        // sent and keeps a null mate_type.
        assertEquals("3", jdbcTemplate.queryForObject("SELECT mate_type FROM " + zds("ejc_budget_project_detail_change")
                + " WHERE id = 92100001", String.class));
        assertNull(jdbcTemplate.queryForObject("SELECT mate_type FROM " + zds("ejc_budget_project_detail_change")
                + " WHERE id = 92100002", String.class));
        // the zds material service keeps the run's line
        assertEquals(92100001L, jdbcTemplate.queryForObject("SELECT budget_detail_id FROM " + zds("ejc_material_conjecture")
                + " WHERE identification_id = ? AND bill_id = 92100000 AND source_material_name = '铜芯电缆 YJV-3*95' AND mate_type = '3'",
                Long.class, run));
    }
}
