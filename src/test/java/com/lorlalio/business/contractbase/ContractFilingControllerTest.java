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

    private Integer[] filingState() {
        return jdbcTemplate.queryForObject("SELECT change_filing_status, filing_ref FROM ejc_prosub_change WHERE id = 54202",
                (rs, i) -> new Integer[] {rs.getInt(1), rs.getInt(2)});
    }

    @Test
    void aFilingMarksItsBillAsBeingFiledAndOnlyOneFilingAContractIsTaken() throws Exception {
        String filing = "{\"contractId\":54203,\"contractName\":\"分包合同\",\"sourceId\":54202,\"updateBillType\":\"EJC_PROSUB_CHANGE54\","
                + "\"filingTypeName\":\"专业分包合同变更\",\"filingTypeInnerCode\":\"proSub\"}";
        String body = ok(post(SERVICE, "/contractFiling/saveOrUpdate").content(filing));
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        assertEquals(2, filingState()[0]);
        assertEquals(1, filingState()[1]);
        assertEquals(true, jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_conbase_contract_filing WHERE id = ?", String.class, id)
                .startsWith("GD"));
        mvc(SERVICE).perform(get(SERVICE, "/contractFiling/queryDetail?id=" + id)).andExpect(jsonPath("$.data.contractName").value("分包合同"));

        refused(post(SERVICE, "/contractFiling/saveOrUpdate").content(filing));

        ok(post(SERVICE, "/contractFiling/delete").content("[{\"id\":" + id + "}]"));
        assertEquals(0, filingState()[0]);
        assertEquals(0, filingState()[1]);
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_contract_filing WHERE id = ?", Integer.class, id));
    }

    @Test
    void theFilingApiSetsTheStateOfTheBillOfTheFilingType() throws Exception {
        ok(post(SERVICE, "/api/contractfiling/updateFilingStatus").content("{\"fillingType\":\"proSubChange54\",\"billId\":54202,\"status\":1}"));
        assertEquals(1, filingState()[0]);
        refused(post(SERVICE, "/api/contractfiling/updateFilingStatus").content("{\"fillingType\":\"nothing\",\"billId\":54202,\"status\":1}"));
    }
}
