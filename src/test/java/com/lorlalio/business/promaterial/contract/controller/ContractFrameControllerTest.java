/*
 * Drives the frame contract lifecycle against won-bid rows. It covers saving through saveOrUpdate,
 * the submit, approval and withdrawal callbacks, the reference query by project, the export and
 * import template, and the bid listings. Saving only records a frame; the bid's surplus drops at
 * submit and comes back at withdrawal. A revision keeps one change row and switches the source
 * frame's last_version as it is approved or withdrawn. saveFrame and bidSurplus serve several
 * tests, and each relies on seed having emptied the frame and bid tables.
 */
package com.lorlalio.business.promaterial.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The frame contracts (contractFrame and their bill-state hook) over the collect platform's
 * won bids (collectPlatformDownlinkData), which a frame row takes its quantity from.
 */
class ContractFrameControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // The frame and bid tables are emptied whole because saveFrame reads back the single frame
        // row and the list counts span every bid. The other deletes clear only the fixed ids
        // inserted below.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_frame");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_frame_detail");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_collect_platform_downlink_data");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 135651");
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id = 135660");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id = 135661");
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, org_id, dr) VALUES (135660, 1, '一号楼', 135661, 0)");
        // inner_code lists parent 135662 before child 135661, and 135662 is the org every saved
        // frame uses. Through this row, the reference query below must find the frame for project
        // 135660.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, inner_code, org_type, dr)"
                + " VALUES (135661, 1, 'P1', '一号楼项目部', 135662, '135662|135661', 5, 0)");
        // two bids of one tender and one of another
        jdbcTemplate.update("INSERT INTO ejc_promaterial_collect_platform_downlink_data (id, tenant_id, bidding_code, material_name,"
                + " purchase_num, purchase_price, occupy_nums, surplus_nums, cite_flag, create_time, dr) VALUES"
                + " (135641, 1, 'ZB-1', '钢筋', 10, 100, 0, 10, '0', '2026-01-01', 0), (135642, 1, 'ZB-1', '钢板', 2, 50, 0, 2, '0', '2026-01-01', 0),"
                + " (135643, 1, 'ZB-2', '水泥', 5, 10, 5, 0, '2', '2026-01-02', 0)");
        // The code rule gives frame bill codes the prefix KJHT with a sequence length of 4.
        // saveFrame only checks that a code is present.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (135652, 1, 'CONTRACT_FRAME', 'KJHT', 4, 0)");
        // Maps CONTRACT_FRAME_BILL to the contractFrame hook for the billState callbacks.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135653, 1, 'CONTRACT_FRAME_BILL', '公司框架合同', 'contractFrame', 0)");
    }

    /**
     * Saves a new frame with one detail taken from bid 135641 at the given quantity. It checks
     * that the frame got a bill code and last version 1, then returns its id. The id query expects
     * exactly one frame row. That holds only because seed empties the table and each test that
     * calls this method saves once.
     */
    private Long saveFrame(String num) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/contractFrame/saveOrUpdate").content("{\"contractName\":\"钢筋框架\",\"orgId\":135662,"
                        + "\"efficacyDate\":\"2099-12-31 00:00:00\",\"contractTaxMny\":1000,"
                        + "\"contractDetailList\":[{\"sourceType\":\"2\",\"sourceId\":\"135641\",\"num\":" + num + "}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.lastVersion").value(1));
        return jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_contract_frame", Long.class);
    }

    /**
     * The surplus quantity of bid 135641, the bid every saved frame draws from; it is seeded at
     * 10.
     */
    private BigDecimal bidSurplus() {
        return jdbcTemplate.queryForObject("SELECT surplus_nums FROM ejc_promaterial_collect_platform_downlink_data WHERE id = 135641", BigDecimal.class);
    }

    @Test
    void aSubmittedFrameTakesFromItsBidAndGivesItBackWhenWithdrawn() throws Exception {
        // A quantity of 4 against a surplus of 10.
        Long id = saveFrame("4");
        mvc(SERVICE).perform(get(SERVICE, "/contractFrame/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.contractName").value("钢筋框架"))
                .andExpect(jsonPath("$.data.contractDetailList.length()").value(1));
        String hook = "/billState/%s?billTypeCode=CONTRACT_FRAME_BILL&billId=" + id + "&state=1";
        // Both submit callbacks run in order. After them the surplus is 10 minus 4, which is 6,
        // and the bid's cite_flag turns from 0 to 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal(6).compareTo(bidSurplus()));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT cite_flag FROM ejc_promaterial_collect_platform_downlink_data WHERE id = 135641", String.class));
        // The bill is put into state 3 by SQL before the reference query and the withdrawal below;
        // no approval callback runs in this test.
        jdbcTemplate.update("UPDATE ejc_promaterial_contract_frame SET bill_state = 3 WHERE id = ?", id);

        // a project under the frame's org finds it
        mvc(SERVICE).perform(get(SERVICE, "/contractFrame/refContractFrameData").param("condition", "{\"projectId\":135660}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contractName").value("钢筋框架"));

        // a contract under the frame keeps it from being withdrawn
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract (id, tenant_id, contract_frame_id, dr) VALUES (135651, 1, ?, 0)", id);
        // While contract 135651 points at the frame, withdrawal answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/contractFrame/abstainingProcessor").param("billId", String.valueOf(id)))
                .andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract WHERE id = 135651");
        // Once the contract is gone, withdrawal passes. All 4 go back, so the surplus returns to
        // 10, and the bill state drops to 0.
        mvc(SERVICE).perform(get(SERVICE, "/contractFrame/abstainingProcessor").param("billId", String.valueOf(id)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal(10).compareTo(bidSurplus()));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM ejc_promaterial_contract_frame WHERE id = ?", Integer.class, id));
    }

    @Test
    void aRevisionKeepsOneChangeRowAndGivesTheLatestVersionBackWhenWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_frame_change");
        // The source frame is in bill state 1 as version 1, with last_version 1.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_frame (id, tenant_id, bill_code, contract_name, contract_tax_mny, last_version,"
                + " change_version, bill_state, org_id, dr) VALUES (135670, 1, 'KJHT-1', '钢筋框架', 1000, 1, 1, 1, 135662, 0)");
        String revision = "{\"contractName\":\"钢筋框架\",\"orgId\":135662,\"sourceId\":135670,\"contractTaxMny\":1200,";
        // Saving with sourceId and no id creates a revision, whose changeVersion rises from 1 to
        // 2.
        mvc(SERVICE).perform(post(SERVICE, "/contractFrame/saveOrUpdate").content(revision + "\"changeVersion\":1}"))
                .andExpect(jsonPath("$.data.changeVersion").value(2));
        // The revision is found by its source_id, as the one frame row pointing at 135670.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_promaterial_contract_frame WHERE source_id = 135670", Long.class);
        // editing the revision writes no second change row
        mvc(SERVICE).perform(post(SERVICE, "/contractFrame/saveOrUpdate").content(revision + "\"id\":" + id + ",\"changeVersion\":2,\"lastVersion\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_contract_frame_change", Integer.class));

        // Approving the revision sets the source's last_version to 0, and withdrawing it sets it
        // back to 1.
        String hook = "/billState/%s?billTypeCode=CONTRACT_FRAME_BILL&billId=" + id + "&state=1";
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        String sourceLatest = "SELECT last_version FROM ejc_promaterial_contract_frame WHERE id = 135670";
        assertEquals(0, jdbcTemplate.queryForObject(sourceLatest, Integer.class));
        mvc(SERVICE).perform(post(SERVICE, String.format(hook, "afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject(sourceLatest, Integer.class));
        // last_version is reset to 0 by SQL, so the test can see the GET withdrawal below restore
        // it to 1 as well.
        jdbcTemplate.update("UPDATE ejc_promaterial_contract_frame SET last_version = 0 WHERE id = 135670");
        mvc(SERVICE).perform(get(SERVICE, "/contractFrame/abstainingProcessor").param("billId", String.valueOf(id)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject(sourceLatest, Integer.class));
    }

    @Test
    void theExportWritesTheFramesIntoItsTemplate() throws Exception {
        // The quantity 4 fits the bid's surplus of 10, so the save succeeds before the export.
        Long id = saveFrame("4");
        // a new bill is free (0), as the page sends it
        jdbcTemplate.update("UPDATE ejc_promaterial_contract_frame SET bill_state = 0 WHERE id = " + id);
        // An empty JSON body is the query. The frame table holds only the saved row, whose bill
        // code must appear at sheet row index 1, column 0.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/contractFrame/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_promaterial_contract_frame WHERE id = " + id, String.class),
                    workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void theDetailImportTemplateHasTheColumnsTheImportReads() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, "/contractFrame/detail/importDownTemplate"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastCellNum is one past the last cell index, so 18 means the first row's cells
            // run from index 0 to 17.
            assertEquals(18, workbook.getSheetAt(0).getRow(0).getLastCellNum());
        }
    }

    @Test
    void aFrameRowPastItsBidIsNotSubmitted() throws Exception {
        // 11 is more than the bid's surplus of 10, so the submit check refuses with code 1. The
        // message names 钢筋, the material of bid 135641.
        Long id = saveFrame("11");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=CONTRACT_FRAME_BILL&state=1&billId=" + id))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("【钢筋】采购数量已经大于集采下行数据的剩余数量，请修改数量。"));
    }

    @Test
    void wonBidsAreListedByTenderWithTheirAmount() throws Exception {
        // The three bids come back as two records, one per bidding code. ZB-1's amount of 1100 is
        // 10 times 100 plus 2 times 50.
        mvc(SERVICE).perform(post(SERVICE, "/collectPlatformDownlinkData/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].biddingCode").value("ZB-1"))
                .andExpect(jsonPath("$.data.records[0].collectMoney").value(1100));
        mvc(SERVICE).perform(get(SERVICE, "/collectPlatformDownlinkData/refCollectPlatformData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2));
        // Without the type parameter the call answers code 1 and the expected message.
        mvc(SERVICE).perform(get(SERVICE, "/collectPlatformDownlinkData/downLinkData"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请求param中缺少参数type"));
    }
}
