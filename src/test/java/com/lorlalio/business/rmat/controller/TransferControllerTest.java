/*
 * Runs transfer bills of the rmat web service through MockMvc and checks how their flow rows draw
 * on and return a supplier's stock. seed empties the transfer tables and writes one stock row of
 * 10 for supplier 501 and material 601. Each test saves a transfer from 501 to 502, reads the
 * occupation columns of the stock rows, and then deletes the transfer to confirm the stock is
 * restored. The assertions read flows by source bill, supplier, flow type and direction flag.
 */
package com.lorlalio.business.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 周转材料调配: a transfer out of one supplier to another writes an outbound and an inbound flow
 * row, the outbound one drawing on the supplier's stock; deleting the transfer gives the stock back.
 */
class TransferControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the shared org and bill-code rule rows single across repeated
        // seeding.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (14430, 1, 'TRANSFER', 'DB', 4, 0)");
        // The plain INSERT of stock row 14440 below depends on these deletes; without them it
        // would fail on a duplicate key on the next run.
        for (String table : new String[]{"ejc_rmat_transfer", "ejc_rmat_transfer_detail", "ejc_rmat_transfer_flow"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // the stock of supplier 501: 10 of material 601, accepted and effective
        jdbcTemplate.update("INSERT INTO ejc_rmat_transfer_flow (id, tenant_id, source_id, source_detail_id, bill_type_code, project_id,"
                + " org_id, supplier_id, material_id, amount, flow_type, in_out_flag, effective_state, effective_date, use_status, dr)"
                + " VALUES (14440, 1, 14441, 14440, 'check', 701, 1, 501, 601, 10, '1', 1, 1, '2024-05-01', '0', 0)");
    }

    @Test
    void saveOrUpdateTakesTheStockOfTheSupplierOutAndDeleteGivesItBack() throws Exception {
        // The bill moves 4 of material 601 from supplier 501 to 502. The transfer date of
        // 2024-05-02 comes after the stock row's effective date of 2024-05-01.
        String body = mvc(SERVICE).perform(post(SERVICE, "/transfer/saveOrUpdate").content("{\"projectId\":\"701\",\"projectName\":\"项目\","
                        + "\"orgId\":\"1\",\"parentOrgId\":\"1\",\"transferDate\":\"2024-05-02 00:00:00\","
                        + "\"allotOutId\":\"501\",\"allotOutName\":\"劳务甲\",\"allotInId\":\"502\",\"allotInName\":\"劳务乙\","
                        + "\"detailList\":[{\"materialId\":\"601\",\"materialName\":\"钢管\",\"allotInNum\":4,\"realTransScale\":2}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data.id");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_transfer_detail WHERE pid = ?", Integer.class, id));
        // The inbound flow to 502 carries the full 4, with in_out_flag 1 and flow type '3'.
        assertEquals(0, new BigDecimal(4).compareTo(jdbcTemplate.queryForObject(
                "SELECT amount FROM ejc_rmat_transfer_flow WHERE source_id = ? AND supplier_id = 502 AND in_out_flag = 1 AND flow_type = '3'",
                BigDecimal.class, id)));
        // The outbound flow of type '4' points at the stock row it draws on through occup_id.
        assertEquals("14440", jdbcTemplate.queryForObject(
                "SELECT occup_id FROM ejc_rmat_transfer_flow WHERE source_id = ? AND supplier_id = 501 AND flow_type = '4'", String.class, id));
        // occup_num is read as a String and then turned into a BigDecimal. The stock row now shows
        // 4 of its 10 occupied.
        assertEquals(0, new BigDecimal(4).compareTo(new BigDecimal(jdbcTemplate.queryForObject(
                "SELECT occup_num FROM ejc_rmat_transfer_flow WHERE id = 14440", String.class))));

        mvc(SERVICE).perform(post(SERVICE, "/transfer/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].allotInName").value("劳务乙"));

        mvc(SERVICE).perform(post(SERVICE, "/transfer/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Delete leaves no live flow of the bill. It also clears the stock row's occup_num to null
        // and sets use_status back to '0'.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_transfer_flow WHERE source_id = ? AND dr = 0", Integer.class, id));
        assertNull(jdbcTemplate.queryForObject("SELECT occup_num FROM ejc_rmat_transfer_flow WHERE id = 14440", String.class));
        assertEquals("0", jdbcTemplate.queryForObject("SELECT use_status FROM ejc_rmat_transfer_flow WHERE id = 14440", String.class));
    }

    @Test
    void twoRowsOfOneMaterialResaveAndDeleteGiveBackEveryFlowTheyDrewOn() throws Exception {
        // This adds a second stock row of 5. Its date of 2024-05-03 is later than row 14440's, so
        // it is drawn on only after the older row runs out.
        jdbcTemplate.update("INSERT INTO ejc_rmat_transfer_flow (id, tenant_id, source_id, source_detail_id, bill_type_code, project_id,"
                + " org_id, supplier_id, material_id, amount, flow_type, in_out_flag, effective_state, effective_date, use_status, dr)"
                + " VALUES (14442, 1, 14443, 14442, 'check', 701, 1, 501, 601, 5, '1', 1, 1, '2024-05-03', '0', 0)");
        // The three %s slots take the bill id and the ids of the two detail rows. They are empty
        // strings on the first save, which leaves the JSON unchanged.
        String bill = "{%s\"projectId\":\"701\",\"orgId\":\"1\",\"parentOrgId\":\"1\",\"transferDate\":\"2024-05-04 00:00:00\","
                + "\"allotOutId\":\"501\",\"allotOutName\":\"劳务甲\",\"allotInId\":\"502\",\"allotInName\":\"劳务乙\",\"detailList\":["
                + "{%s\"materialId\":\"601\",\"allotInNum\":8,\"realTransScale\":1},{%s\"materialId\":\"601\",\"allotInNum\":4,\"realTransScale\":1}]}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/transfer/saveOrUpdate").content(String.format(bill, "", "", "")))
                .andReturn().getResponse().getContentAsString(), "$.data.id");
        // Both rows share material 601, so their ids are found by their quantities, 8 and 4.
        String first = jdbcTemplate.queryForObject("SELECT id FROM ejc_rmat_transfer_detail WHERE pid = ? AND allot_in_num = 8", String.class, id);
        String second = jdbcTemplate.queryForObject("SELECT id FROM ejc_rmat_transfer_detail WHERE pid = ? AND allot_in_num = 4", String.class, id);
        // the older stock is taken first: 8 and 2 of its 10, then 2 of the newer 5
        mvc(SERVICE).perform(post(SERVICE, "/transfer/saveOrUpdate").content(String.format(bill, "\"id\":\"" + id + "\",",
                        "\"id\":\"" + first + "\",\"rowState\":\"edit\",", "\"id\":\"" + second + "\",\"rowState\":\"edit\",")))
                .andExpect(jsonPath("$.code").value(0));
        // The occupations total 12, which is 8 + 4 counted once, so resaving replaces the first
        // save's draw rather than adding to it.
        assertEquals(0, BigDecimal.TEN.compareTo(new BigDecimal(jdbcTemplate.queryForObject(
                "SELECT occup_num FROM ejc_rmat_transfer_flow WHERE id = 14440", String.class))));
        assertEquals(0, new BigDecimal(2).compareTo(new BigDecimal(jdbcTemplate.queryForObject(
                "SELECT occup_num FROM ejc_rmat_transfer_flow WHERE id = 14442", String.class))));

        mvc(SERVICE).perform(post(SERVICE, "/transfer/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // After delete, neither stock row keeps an occupation or a use_status other than '0'.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_transfer_flow WHERE id IN (14440, 14442)"
                + " AND (occup_num IS NOT NULL OR use_status <> '0')", Integer.class));
    }
}
