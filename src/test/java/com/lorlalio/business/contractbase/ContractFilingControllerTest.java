/*
 * Seeds one filing chain: bill type EJC_PROSUB_CHANGE54 points at table ejc_prosub_change in
 * ejc-prosub-web, and filing type 54201 (sub type proSubChange54) names that bill type as the one
 * to update. The FILING_PRO rule numbers filings with the GD prefix, and bill 54202 is re-created
 * fresh before each test. A filing reaches its source bill through sourceId and updateBillType,
 * and filingState reads back the two columns that saving or deleting a filing writes.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Contract filings: a filing marks its source bill (in the bill's own service) as being filed, a
 * deleted one marks it not filed, and the filing API sets the bill's filing state.
 */
class ContractFilingControllerTest extends ContractbaseTestSupport {

    @BeforeEach
    void data() {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_filing WHERE contract_id = 54203");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, project_name, table_name, dr)"
                + " VALUES (54200, 1, 'EJC_PROSUB_CHANGE54', '分包合同变更', 'ejc-prosub-web', 'ejc_prosub_change', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_conbase_filing_type (id, tenant_id, dr, filing_type_name, inner_code, contract_sub_type,"
                + " source_update_bill_type) VALUES (54201, 1, 0, '专业分包合同变更', 'proSub', 'proSubChange54', 'EJC_PROSUB_CHANGE54')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (54204, 1, 'FILING_PRO', 'GD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_change WHERE id = 54202");
        jdbcTemplate.update("INSERT INTO ejc_prosub_change (id, tenant_id, bill_code) VALUES (54202, 1, 'BG-1')");
    }

    /**
     * Returns change_filing_status and filing_ref of bill 54202. JDBC getInt gives 0 for SQL NULL,
     * so a bill never filed reads as 0 and 0.
     */
    private Integer[] filingState() {
        return jdbcTemplate.queryForObject("SELECT change_filing_status, filing_ref FROM ejc_prosub_change WHERE id = 54202",
                (rs, i) -> new Integer[] {rs.getInt(1), rs.getInt(2)});
    }

    @Test
    void aFilingMarksItsBillAsBeingFiledAndOnlyOneFilingAContractIsTaken() throws Exception {
        String filing = "{\"contractId\":54203,\"contractName\":\"分包合同\",\"sourceId\":54202,\"updateBillType\":\"EJC_PROSUB_CHANGE54\","
                + "\"filingTypeName\":\"专业分包合同变更\",\"filingTypeInnerCode\":\"proSub\"}";
        // ok returns the response body, from which the new filing's id is taken. Saving sets the
        // bill to status 2 with filing_ref 1, and the filing's code gets the GD prefix.
        String body = ok(post(SERVICE, "/contractFiling/saveOrUpdate").content(filing));
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        assertEquals(2, filingState()[0]);
        assertEquals(1, filingState()[1]);
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_conbase_contract_filing WHERE id = ?", String.class, id)
                .startsWith("GD"));
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/queryDetail?id=" + id)).andExpect(jsonPath("$.data.contractName").value("分包合同"));

        // The same body again is refused because contract 54203 already has a filing.
        refused(post(SERVICE, "/contractFiling/saveOrUpdate").content(filing));

        // delete takes a JSON array of objects with ids. It resets both bill columns to 0 and
        // marks the filing dr = 1 instead of removing the row.
        ok(post(SERVICE, "/contractFiling/delete").content("[{\"id\":" + id + "}]"));
        assertEquals(0, filingState()[0]);
        assertEquals(0, filingState()[1]);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_contract_filing WHERE id = ?", Integer.class, id));
    }

    @Test
    void theFilingApiSetsTheStateOfTheBillOfTheFilingType() throws Exception {
        // fillingType is matched against the filing type's contract_sub_type, which leads to bill
        // 54202's table, and status 1 lands in change_filing_status. An unknown type is refused.
        ok(post(SERVICE, "/api/contractfiling/updateFilingStatus").content("{\"fillingType\":\"proSubChange54\",\"billId\":54202,\"status\":1}"));
        assertEquals(1, filingState()[0]);
        refused(post(SERVICE, "/api/contractfiling/updateFilingStatus").content("{\"fillingType\":\"nothing\",\"billId\":54202,\"status\":1}"));
    }

    @Test
    void filingsAreListedForTheCallersOrgsAndTheContractsFileIsHandedBack() throws Exception {
        // Org 1 is seeded so the list, filtered to the caller's orgs, can include filing 54205
        // with parent_org_id 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_filing (id, tenant_id, dr, version, contract_id, contract_name, parent_org_id,"
                + " bill_state, file_id, file_name) VALUES (54205, 1, 0, 1, 54203, '分包合同', 1, 3, 77, '合同.pdf')");
        mvc(SERVICE).perform(post(SERVICE, "/contractFiling/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"分包合同\"}"))
                .andExpect(jsonPath("$.data.records[?(@.id == 54205)]").exists());
        // For a contract that has a filing, the filing's stored file id and name replace the ones
        // passed in; for contract 54299, which has none, the passed fileId 1 comes back.
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/checkReturnFileId?billId=54203&fileId=1&fileName=x"))
                .andExpect(jsonPath("$.data.fileId").value(77)).andExpect(jsonPath("$.data.fileName").value("合同.pdf"));
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/checkReturnFileId?billId=54299&fileId=1&fileName=x"))
                .andExpect(jsonPath("$.data.fileId").value(1));
    }

    @Test
    void theContractsOfAFilingTypeAreReadFromTheirService() throws Exception {
        // With query settings on filing type 54201, queryContractDetail reads the named columns
        // from the named table and returns them next to the filing type.
        jdbcTemplate.update("UPDATE ejc_conbase_filing_type SET query_project_name = 'ejc-prosub-web', query_table_name = 'ejc_prosub_change',"
                + " query_columns = 'id, bill_code' WHERE id = 54201");
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/queryContractDetail?contractId=54202&contractSubType=proSubChange54"))
                .andExpect(jsonPath("$.data.record[0].bill_code").value("BG-1"))
                .andExpect(jsonPath("$.data.filingType.id").value(54201));

        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 54206");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, org_id, contract_name, create_time)"
                + " VALUES (54206, 1, 0, 1, '待归档合同', NOW())");
        // query_parameter narrows the read to the single pool row 54206, so filingDataRef reports
        // a total of 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_conbase_filing_type (id, tenant_id, dr, filing_type_name, query_project_name, query_table_name,"
                + " query_columns, query_parameter) VALUES (54207, 1, 0, '合同池', 'ejc-contractbase-web', 'ejc_conbase_contract_pool',"
                + " 'id, contract_name', 'dr = 0 and id = 54206')");
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/filingDataRef")
                .param("condition", "{\"orgId\":1,\"orgType\":5,\"filingTypeId\":54207}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contract_name").value("待归档合同"));
    }
}
