/*
 * Drives the store check endpoints against the zds store tables. Each test starts with those three
 * tables emptied and one surplus row seeded. One test saves a check, checks its stored rows, is
 * refused a second free check of the same store, reads the locked numbers back and deletes the
 * bill. Another expects a loss beyond the available stock to be refused with nothing stored. The
 * last exports the check list and one check's rows and expects each export to carry a marker.
 */
package com.lorlalio.business.zdsstore.controller;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ExportTemplateTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The zds store check bills in ejc-zdsstore-web; the tables live in the zds database.
 */
class CheckControllerTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-zdsstore-web";

    @BeforeEach
    void seed() {
        // The tables are emptied entirely, not only this test's rows, so the count of zero in the
        // loss test covers the whole table.
        for (String table : new String[]{"ejc_store_check", "ejc_store_check_detail", "ejc_store_surplus"}) {
            jdbcTemplate.update("DELETE FROM " + zds(table));
        }
        // Material 51 with brand 61 has out_lock_num 2 and idle_num 1; these add to the 3.0
        // expected as that row's lockNum.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_surplus") + " (id, tenant_id, store_id, material_id, brand_id,"
                + " out_lock_num, idle_num, surplus_num, dr) VALUES (3030, 1, 31, 51, 61, 2, 1, 10, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (3039, 1, 'STORE_CHECK_CODE', 'PD', 4, 0)");
    }

    @Test
    void aCheckBillIsStoredWithItsRowsAnsweredWithItsLocksAndDeleted() throws Exception {
        // The second row's material has no surplus row, and its lockNum is expected to be 0.
        String bill = "{\"storeId\":31,\"storeName\":\"主材库\",\"storeAttrFlag\":\"1\",\"billState\":0,\"checkDate\":\"2026-12-01\","
                + "\"checkSubList\":[{\"materialId\":51,\"brandId\":61,\"materialName\":\"钢筋\",\"inventory\":3,\"storeMaterialFlag\":1},"
                + "{\"materialId\":52,\"brandId\":62,\"materialName\":\"水泥\",\"inventory\":0,\"storeMaterialFlag\":1}]}";
        String saved = mvc(SERVICE).perform(post(SERVICE, "/check/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // Both rows are stored, live and tied to the new bill.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds("ejc_store_check_detail")
                + " WHERE check_id = ? AND dr = 0", Integer.class, id));

        // a second free-state check of the same store is refused
        mvc(SERVICE).perform(post(SERVICE, "/check/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.msg").value("该仓库已下存在自由态盘点单！"));

        // the row of material 51/brand 61 is locked by the surplus' out lock plus its idle number
        mvc(SERVICE).perform(get(SERVICE, "/check/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.checkSubList.length()").value(2))
                .andExpect(jsonPath("$.data.checkSubList[?(@.materialId == 51)].lockNum").value(3.0))
                .andExpect(jsonPath("$.data.checkSubList[?(@.materialId == 52)].lockNum").value(0));

        // The id is sent as a string in the delete body.
        mvc(SERVICE).perform(post(SERVICE, "/check/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds("ejc_store_check") + " WHERE id = ?", Integer.class, id));
    }

    @Test
    void aLossBeyondTheStockIsRefusedAndNotStored() throws Exception {
        // A loss of 20 against the seeded surplus of 10 exceeds the available stock.
        String bill = "{\"storeId\":31,\"billState\":0,\"checkDate\":\"2026-12-01\",\"checkSubList\":[{\"materialId\":51,\"brandId\":61,"
                + "\"materialName\":\"钢筋\",\"inventory\":-20,\"storeMaterialFlag\":1}]}";
        mvc(SERVICE).perform(post(SERVICE, "/check/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.msg").value(containsString("库存可用数量不足")));
        // Nothing is stored, not even the head row of the bill.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds("ejc_store_check"), Integer.class));
    }

    @Test
    void theChecksAndACheckRowsExport() throws Exception {
        // The head and row carry distinct EXPB markers, so each export can be recognised by its
        // text.
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check") + " (id, tenant_id, dr, org_id, store_attr_flag, bill_state, bill_code)"
                + " VALUES (3040, 1, 0, 1, '1', 0, 'EXPB-PD')");
        jdbcTemplate.update("INSERT INTO " + zds("ejc_store_check_detail") + " (id, tenant_id, dr, check_id, material_name) VALUES (3041, 1, 0, 3040, 'EXPB-钢筋')");
        // The list export is filtered by storeAttrFlag 1, which the seeded head row has.
        assertExportCarries(SERVICE, post(SERVICE, "/check/excelExport")
                .content("{\"params\":{\"storeAttrFlag\":{\"type\":\"eq\",\"value\":\"1\"}}}"), "EXPB-PD");
        assertExportCarries(SERVICE, post(SERVICE, "/check/excelExportMaterialList").content("{\"id\":3040}"), "EXPB-钢筋");
    }
}
