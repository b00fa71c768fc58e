/*
 * Exercises the amortization bills of bought equipment: saving, listing, exporting, pushing cost
 * and deleting them. It also covers the helper endpoints that compute a line's amortization or
 * refuse equipment still being adjusted or allotted. The seed empties seven equipment tables, then
 * stores one org, a bill-code rule, an amortize setting for that org and equipment type 7 with a
 * 12-month use period, an adjustment row for equipment 79, and an allot-out bill whose line F-1
 * has receive_state 1. The tests reach these rows through the endpoints and check the JSON replies
 * or the stored bill.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The fixed-asset amortization bills of bought equipment.
 */
class AssetAmortizeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        // Tables are emptied whole, so each count and total below sees only this class's rows.
        for (String table : new String[] {"asset_amortize", "asset_amortize_detail", "asset_amortize_set", "asset_adjust_detail",
                "asset_allot_out", "asset_allot_out_detail", "asset_record"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // INSERT IGNORE keeps an org row that already exists.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1271, 1, 'ORG1271', '设备公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1271501, 1, 'CORP_EQUIPMENT_AMORTIZE', 'ZCTX', 4, 0)");
        // The calculation looks up this setting for org 1271 and equipment type 7; no setting
        // exists for type 8.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_amortize_set (id, tenant_id, org_id, equipment_type_id, use_period, residual_value_rate, dr)"
                + " VALUES (1271511, 1, 1271, 7, 12, 0.05, 0)");
        // Equipment 79 has an adjustment row, and the calculation further down is expected to
        // refuse it.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_adjust_detail (id, tenant_id, equipment_id, equipment_code, dr) VALUES (1271521, 1, 79, 'SB-79', 0)");
        // With receive_state 1, getEquipmentAllocationOut is expected to refuse line F-1 until the
        // state is set to 2.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_allot_out (id, tenant_id, bill_state, receive_state, dr) VALUES (1271531, 1, 3, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_allot_out_detail (id, tenant_id, allocat_id, leave_factory_code, dr) VALUES (1271532, 1, 1271531, 'F-1', 0)");
    }

    @Test
    void saveOrUpdateCodesTheBillAndKeepsOneOpenBillAnOrg() throws Exception {
        // billState 0 keeps the bill open; sourceType "0" is expected to be listed with
        // sourceTypeName "手工新增".
        String bill = "{\"orgId\":1271,\"parentOrgId\":1271,\"billState\":0,\"amortizeDate\":\"2026-03-15 00:00:00\",\"sourceType\":\"0\","
                + "\"detailList\":[{\"equipmentId\":71,\"equipmentTypeName\":\"挖掘机\",\"amortizeMnyTax\":300}]}";
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("ZCTX")));
        // The org has only this bill, so exactly one row is found.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_proequipmentcorp_asset_amortize WHERE org_id = 1271", Long.class);
        // category_name is expected to take the line's equipmentTypeName, and relation_flag starts
        // as "0".
        assertEquals("挖掘机", jdbcTemplate.queryForObject("SELECT category_name FROM ejc_proequipmentcorp_asset_amortize WHERE id = " + id, String.class));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT relation_flag FROM ejc_proequipmentcorp_asset_amortize WHERE id = " + id, String.class));
        // Saving the same bill again for the same org is refused while the first one is still
        // open.
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该摊销单位下存在未生效的摊销单！"));

        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.detailList[0].equipmentId").value(71));
        // The authOrgIds header gives the org whose bills the list may show.
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/queryList").header("authOrgIds", "1271").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].sourceTypeName").value("手工新增"));
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/refAssetAmortizeData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1));
        // The last amortize date is expected as the year and month of the saved amortizeDate.
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/getLastAmortizeDate?orgId=1271"))
                .andExpect(jsonPath("$.data").value("2026-03"));
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/excelExport").header("authOrgIds", "1271").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(status().isOk()).andExpect(header().string("Content-Disposition", org.hamcrest.Matchers.containsString("AssetAmortize-export.xlsx")));
        // Pushing cost is expected to succeed, while relation_flag stays "0".
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/pushCost?id=" + id)).andExpect(jsonPath("$.code").value(0));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT relation_flag FROM ejc_proequipmentcorp_asset_amortize WHERE id = " + id, String.class));
        // After the delete, the org is expected to have no row with dr 0.
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset_amortize WHERE org_id = 1271 AND dr = 0", Integer.class));
    }

    @Test
    void amortizeMnyIsTheMonthsShareOfTheOriginalValueByTheOrgsSetting() throws Exception {
        // Equipment 71 gets subject 7101, whose name the computed line is expected to carry.
        jdbcTemplate.update("DELETE FROM ejc_share_equipment WHERE id = 71");
        jdbcTemplate.update("INSERT INTO ejc_share_equipment (id, tenant_id, code, name, subject_id, subject_name, dr) VALUES (71, 1, 'SB-71', '塔吊', 7101, '机械使用费', 0)");
        // The first line matches the setting (type 7); the second has type 8 and therefore no
        // setting.
        String lines = "{\"orgId\":1271,\"idList\":[71],\"amortizeDate\":\"2026-03-15 00:00:00\",\"detailList\":["
                + "{\"equipmentId\":71,\"equipmentTypeId\":7,\"checkDate\":\"2026-01-15 00:00:00\",\"originalValueTax\":1200,\"originalValue\":960,"
                + "\"netWorthTax\":1200,\"netWorth\":960,\"residualValueTax\":0,\"residualValue\":0},"
                + "{\"equipmentId\":72,\"equipmentTypeId\":8,\"checkDate\":\"2026-01-15 00:00:00\",\"originalValueTax\":500}]}";
        // The check date lies two months before the amortize date on the same day, giving
        // thisAmortizeNum 3. With a 12-month period, 1200 / 12 × 3 = 300 with tax and 960 / 12 × 3
        // = 240 without. The setting's 0.05 residual rate does not lower these amounts here.
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/getAmortizeMnyAndSubject").content(lines))
                .andExpect(jsonPath("$.data.detailList[0].usePeriod").value(12))
                .andExpect(jsonPath("$.data.detailList[0].thisAmortizeNum").value(3))
                .andExpect(jsonPath("$.data.detailList[0].amortizeMnyTax").value(300))
                .andExpect(jsonPath("$.data.detailList[0].amortizeMny").value(240))
                .andExpect(jsonPath("$.data.detailList[0].subjectName").value("机械使用费"))
                .andExpect(jsonPath("$.data.detailList[1].errMsg").value("未获取到该设备的摊销设置！"));
        // Equipment 79 has an adjustment row, so the whole request is refused with code 1 and the
        // message names its code SB-79.
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/getAmortizeMnyAndSubject").content("{\"orgId\":1271,\"detailList\":[{\"equipmentId\":79}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("设备[SB-79]调整未完成，请完成后再选择！"));
    }

    @Test
    void amortizeMonthsCountOnlyWholeMonthsWhenTheDaysDiffer() throws Exception {
        // checked on the 10th of January, amortized on the 15th of March: two whole months and the starting one
        mvc(SERVICE).perform(post(SERVICE, "/assetAmortize/getAmortizeMnyAndSubject").content("{\"orgId\":1271,\"amortizeDate\":\"2026-03-15 00:00:00\","
                + "\"detailList\":[{\"equipmentId\":71,\"equipmentTypeId\":7,\"checkDate\":\"2026-01-10 00:00:00\",\"originalValueTax\":1200,\"originalValue\":960,"
                + "\"netWorthTax\":1200,\"netWorth\":960,\"residualValueTax\":0,\"residualValue\":0}]}"))
                .andExpect(jsonPath("$.data.detailList[0].thisAmortizeNum").value(3))
                .andExpect(jsonPath("$.data.detailList[0].amortizeMnyTax").value(300));
    }

    @Test
    void equipmentOfAnAllocationNotYetReceivedCannotBeChosen() throws Exception {
        // F-1 is refused while its allot-out bill still has receive_state 1.
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/getEquipmentAllocationOut?leaveFactoryCodeList=F-1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("设备[\"F-1\"]设备调出未完成，请完成之后再选择！"));
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_asset_allot_out SET receive_state = 2 WHERE id = 1271531");
        // After the update to receive_state 2, F-1 passes; F-2, which no allot-out line has,
        // passes as well.
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/getEquipmentAllocationOut?leaveFactoryCodeList=F-1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/getEquipmentAllocationOut?leaveFactoryCodeList=F-2"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void testJobStoresTheTransferRecordOfEachLine() throws Exception {
        // The test endpoint is expected to return true and to store a transfer record with
        // source_id 1 and the shown equipment name.
        mvc(SERVICE).perform(get(SERVICE, "/assetAmortize/test")).andExpect(jsonPath("$.data").value(true));
        assertEquals("测试啊", jdbcTemplate.queryForObject("SELECT equipment_name FROM ejc_proequipmentcorp_asset_record WHERE source_id = 1", String.class));
    }
}
