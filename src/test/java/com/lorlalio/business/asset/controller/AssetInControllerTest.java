/*
 * Tests the fixed-asset transfer-in bill of the asset service and the scrap approval callbacks.
 * seed builds one scenario before each test. Out bill 80811 moves assets 80821 and 80822 from org
 * 80801 to org 1. Asset 80823 belongs to the same org but is not on that bill. Two in bills both
 * point at 80811. Receiving moves the out bill's assets to org 1 and marks both bills received.
 * Returning rejects the in bill and sets the out bill back to bill_state 0. Scrap approval and
 * abstaining change equipment_state of the scrap bill's assets.
 */
package com.lorlalio.business.asset.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AssetInControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-asset-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        // All in, out and out-detail rows are removed, so list totals and counts see only the
        // seeded bills.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_in");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_out");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_out_detail");
        // Assets are cleared only by these three ids, so other asset rows in the table are kept.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset WHERE id IN (80821, 80822, 80823)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset (id, tenant_id, org_id, org_name, equipment_state, dr) VALUES"
                + " (80821, 1, 80801, '外单位', 1, 0), (80822, 1, 80801, '外单位', 1, 0), (80823, 1, 80801, '外单位', 1, 0)");
        // in_org_id 1 makes org 1 the receiving org of this out bill. receive_state is stored as
        // the string '1'.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_out (id, tenant_id, bill_code, bill_state, org_id, org_name, in_org_id,"
                + " in_org_name, receive_state, dr) VALUES (80811, 1, 'OUT-1', 1, 80801, '外单位', 1, '一公司', '1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_out_detail (id, tenant_id, out_id, asset_id, dr) VALUES"
                + " (80812, 1, 80811, 80821, 0), (80813, 1, 80811, 80822, 0)");
        // In bill 80831 belongs to org 1 and 80832 belongs to org 80801. Both name out bill 80811,
        // so receiving or returning either one acts on the same out bill.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_in (id, tenant_id, bill_code, bill_state, org_id, org_name, project_name,"
                + " out_id, out_org_name, receive_state, dr) VALUES (80831, 1, 'IN-1', 1, 1, '一公司', '一号楼', 80811, '外单位', '1', 0),"
                + " (80832, 1, 'IN-2', 1, 80801, '外单位', '二号楼', 80811, '一公司', '2', 0)");
    }

    @Test
    void saveOrUpdateGivesANewBillItsCode() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (80801, 1, 'ZY_ASSET_IN', 'ZCDR', 4, 0)");
        // No billCode is sent. The answer must still carry one, built from the ZY_ASSET_IN rule
        // inserted above.
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/saveOrUpdate").content("{\"orgId\":1,\"projectName\":\"三号楼\",\"outId\":80811}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The stored code must start with the rule's ZCDR prefix.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_asset_in WHERE project_name = '三号楼'"
                + " AND bill_code LIKE 'ZCDR%' AND tenant_id = 1", Integer.class));
    }

    @Test
    void queryListAndExportAnswerTheBillsOfTheCallersOrgs() throws Exception {
        // Both in bills hold 外单位 in one of their org-name columns, yet only IN-1, the bill of org
        // 1, may come back.
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"外单\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("IN-1"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/assetIn/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based last row 1 means a header plus one bill, again only org 1's.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // Column 5 shows receive_state '1' as the text 待接收.
            assertEquals("待接收", workbook.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
        }
    }

    @Test
    void sureToReceiveMarksBothBillsReceivedAndMovesTheAssetsToTheReceivingOrg() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/sureToReceive")
                        .content("{\"id\":80831,\"receivePersonId\":7,\"receivePersonName\":\"张三\",\"receiveDate\":\"2024-05-06\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> in = jdbcTemplate.queryForMap("SELECT * FROM ejc_proequipment_asset_in WHERE id = 80831");
        assertEquals("2", in.get("receive_state"));
        assertEquals("张三", in.get("receive_person_name"));
        Map<String, Object> out = jdbcTemplate.queryForMap("SELECT * FROM ejc_proequipment_asset_out WHERE id = 80811");
        assertEquals("2", out.get("receive_state"));
        assertEquals(7L, out.get("receive_person_id"));
        // Both assets listed in the out bill's details must now carry org 1 and its name.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_asset WHERE org_id = 1 AND org_name = '一公司'"
                + " AND id IN (80821, 80822)", Integer.class));
        // Asset 80823 is in no detail row, so it keeps org 80801.
        assertEquals(80801L, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_proequipment_asset WHERE id = 80823", Long.class));
    }

    @Test
    void sureToReturnRejectsTheBillAndTakesTheOutBillBack() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/sureToReturn").content("{\"id\":80831,\"pickReturnReason\":\"型号不符\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipment_asset_in WHERE id = 80831"
                + " AND pick_return_reason = '型号不符'", String.class));
        Map<String, Object> out = jdbcTemplate.queryForMap("SELECT * FROM ejc_proequipment_asset_out WHERE id = 80811");
        // bill_state comes back from queryForMap as an Integer, so it is compared with the int 0.
        assertEquals(0, out.get("bill_state"));
        assertEquals("3", out.get("receive_state"));
        // Returning moves no asset, so 80821 stays with org 80801.
        assertEquals(80801L, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_proequipment_asset WHERE id = 80821", Long.class));
    }

    @Test
    void receivingABillWhoseOutBillIsGoneFails() throws Exception {
        // With every out bill gone, in bill 80831 still names 80811. Receiving it must fail with
        // the missing-out-bill message, while an unknown id 80839 gets the missing-bill message.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_out");
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/sureToReceive").content("{\"id\":80831}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("没有找到对应固定资产调出单，确认收料失败！"));
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/sureToReceive").content("{\"id\":80839}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("没有找到该单据！"));
    }

    @Test
    void queryDetailRefAndDeleteWork() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/assetIn/queryDetail?id=80831")).andExpect(jsonPath("$.data.outOrgName").value("外单位"));
        // pageSize 1 shows the paging: total counts both bills while records holds one page of
        // one.
        mvc(SERVICE).perform(get(SERVICE, "/assetIn/refAssetInData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/assetIn/delete").content("[{\"id\":80831}]")).andExpect(jsonPath("$.code").value(0));
        // Delete keeps the row and sets its dr to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_proequipment_asset_in WHERE id = 80831", Integer.class));
    }

    @Test
    void anApprovedScrapBillScrapsItsAssetsAndAbstainingRestoresThem() throws Exception {
        // Registers the bill type under ZY_ASSET_SCRAP, the billTypeCode that the callbacks below
        // are called with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (80801, 1, 'ZY_ASSET_SCRAP', '资产报废', 'assetScrap', 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_scrap");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_asset_scrap_detail");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_scrap (id, tenant_id, dr) VALUES (80841, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_scrap_detail (id, tenant_id, scrap_id, asset_id, dr) VALUES"
                + " (80842, 1, 80841, 80821, 0), (80843, 1, 80841, 80823, 0)");
        // Approval with state 1 must set equipment_state 3 on the assets of the scrap details,
        // 80821 and 80823. Asset 80822 is not in the details and keeps 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZY_ASSET_SCRAP&billId=80841&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_asset WHERE equipment_state = 3"
                + " AND id IN (80821, 80823)", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT equipment_state FROM ejc_proequipment_asset WHERE id = 80822", Integer.class));
        // Abstaining with state 0 must take both detail assets off state 3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=ZY_ASSET_SCRAP&billId=80841&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_asset WHERE equipment_state = 3"
                + " AND id IN (80821, 80823)", Integer.class));
        // Scrap bill 80844 has no detail rows, and its approval must still answer code 0.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_asset_scrap (id, tenant_id, dr) VALUES (80844, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZY_ASSET_SCRAP&billId=80844&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
