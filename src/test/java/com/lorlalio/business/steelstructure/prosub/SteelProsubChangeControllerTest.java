/*
 * Drives the prosub change controller through a change's life: drafting from a contract, saving,
 * reading, the one-pending-change rule, soft delete, batch delete, file replacement and signing.
 * Before each test, clean empties the change tables and the contract detail table and re-creates
 * contract 16801 with one detail row, 16802. The org and category rows use INSERT IGNORE. In the
 * first test the later calls use the id that the save returned, so they must run after it.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SteelProsubChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void clean() {
        // These tables are emptied entirely, so every row in them is gone before each test.
        for (String table : new String[]{"ejc_prosub_change", "ejc_prosub_change_detail", "ejc_prosub_change_clause",
                "ejc_prosub_change_other_cost", "ejc_prosub_change_payment", "ejc_prosub_contract_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_labsub_category (id, tenant_id, category_code, category_name, inner_code, dr)"
                + " VALUES (16809, 1, 'LW01', '土石方', '16809', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 16801");
        // Contract 16801 is at version 0 with tax amount 110, signed ('4') and performing ('2').
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type,"
                + " pricing_type_id, project_id, org_id, bill_state, signature_status, performance_status, change_version, contract_mny,"
                + " contract_tax_mny, base_tax_mny, dr) VALUES (16801, 1, 'GG-1', '土方分包', 0, 0, 2026479390632300545, 7, 1, 1,"
                + " '4', '2', 0, 100, 110, 110, 0)");
        // The one contract row is 10 × 10 = 100, linked to category 16809 and doc 16808.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_num,"
                + " detail_price, detail_mny, doc_category_id, doc_id, dr) VALUES (16802, 1, 16801, '土方开挖', 10, 10, 100, 16809, 16808, 0)");
    }

    @Test
    void aChangeIsDraftedFromItsContractSavedReadListedAndDeleted() throws Exception {
        // addConvertByConId builds an unsaved change from the contract. It sets version 0 + 1 = 1,
        // takes the contract's 110 as beforeChangeTaxMny, and adds a detail row pointing back to
        // 16802 with its 10 as beforeChangeNum.
        String draft = mvc(SERVICE).perform(get(SERVICE, "/change/addConvertByConId?contractId=16801"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.contractId").value(16801))
                .andExpect(jsonPath("$.data.changeVersion").value(1))
                .andExpect(jsonPath("$.data.beforeChangeTaxMny").value(110))
                .andExpect(jsonPath("$.data.detailList[0].srcTblId").value(16802))
                .andExpect(jsonPath("$.data.detailList[0].beforeChangeNum").value(10))
                .andReturn().getResponse().getContentAsString();
        JSONObject change = JSONObject.parseObject(draft).getJSONObject("data");
        // Edits the draft: tax amount from 110 to 132, change amount 22, and detail quantity from
        // 10 to 12.
        change.put("contractTaxMny", 132);
        change.put("changeMny", 22);
        change.getJSONArray("detailList").getJSONObject(0).put("detailNum", 12);

        // The saved bill code is 'GG-1-1-01', starting with the contract code 'GG-1' followed by
        // the version 1.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/change/saveOrUpdate").content(change.toJSONString()))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value("GG-1-1-01"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // The saved detail row is found through its link back to contract row 16802.
        assertEquals(0, new BigDecimal("12").compareTo(jdbcTemplate.queryForObject(
                "SELECT detail_num FROM ejc_prosub_change_detail WHERE change_id = ? AND src_tbl_id = 16802", BigDecimal.class, id)));
        // Saving the change sets the contract's change_status to 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_prosub_contract WHERE id = 16801", Integer.class));

        mvc(SERVICE).perform(get(SERVICE, "/change/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.contractTaxMny").value(132))
                .andExpect(jsonPath("$.data.detailList[0].detailNum").value(12));
        mvc(SERVICE).perform(post(SERVICE, "/change/queryList").content(
                "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":16801}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
        // queryDetailRecord is given contract id 16801 and returns the contract's own 110,
        // untouched by the pending change.
        mvc(SERVICE).perform(get(SERVICE, "/change/queryDetailRecord?id=16801"))
                .andExpect(jsonPath("$.data.contractTaxMny").value(110)).andExpect(jsonPath("$.data.baseTaxMny").value(110));
        // The compare view's oldData holds the contract side, quantity 10 against the change's 12.
        mvc(SERVICE).perform(get(SERVICE, "/change/queryChangeCompare?id=" + id))
                .andExpect(jsonPath("$.data.oldData.detailList[0].detailNum").value(10));
        // a second pending change of the same contract is refused
        change.remove("id");
        // With the id removed, this save is a new change for the same contract and runs into the
        // rule above.
        mvc(SERVICE).perform(post(SERVICE, "/change/saveOrUpdate").content(change.toJSONString()))
                .andExpect(jsonPath("$.code").value(1));

        // delete takes a JSON array of objects carrying ids.
        mvc(SERVICE).perform(post(SERVICE, "/change/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // The delete is soft: the row stays, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_change WHERE id = ?", Integer.class, id));
    }

    @Test
    void aDeleteOfSeveralChangesDeletesEachOfThem() throws Exception {
        // Two changes of the same contract, versions 1 and 2, are inserted straight into the
        // table, bypassing saveOrUpdate.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change (id, tenant_id, contract_id, contract_type, change_version, dr)"
                + " VALUES (16805, 1, 16801, 0, 1, 0), (16806, 1, 16801, 0, 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/change/delete").content("[{\"id\":16805},{\"id\":16806}]")).andExpect(jsonPath("$.code").value(0));
        // The count reaches 2 only if every id in the array was marked deleted.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_change WHERE id IN (16805, 16806) AND dr = 1", Integer.class));
    }

    @Test
    void theChangesContractFileIsReplacedAndItsSigningMakesTheContractChanged() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_prosub_change (id, tenant_id, contract_id, dr) VALUES (16803, 1, 16801, 0)");
        // updateFileInfo sets the change's contractFileId to 16804 and stores fileOnlinePath as
        // contract_file_highlight_path.
        mvc(SERVICE).perform(post(SERVICE, "/changeFileUpdate/updateFileInfo").content(
                "{\"billId\":16803,\"fileId\":16804,\"fileOnlinePath\":\"/f/16804\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billData.contractFileId").value(16804));
        assertEquals("/f/16804", jdbcTemplate.queryForObject("SELECT contract_file_highlight_path FROM ejc_prosub_change WHERE id = 16803", String.class));

        // Signing the change sets its performance_status to '2' and the contract's change_status
        // to 3.
        mvc(SERVICE).perform(get(SERVICE, "/change/changeSignatureProcess?id=16803")).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_change WHERE id = 16803", String.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_prosub_contract WHERE id = 16801", Integer.class));

    }
}
