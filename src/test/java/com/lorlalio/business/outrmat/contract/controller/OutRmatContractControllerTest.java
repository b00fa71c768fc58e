/*
 * Exercises the rent-out contract endpoints of the assistrmat service through MockMvc, seeding and
 * checking rows with jdbcTemplate around each call. The cases cover save, list and soft delete,
 * the supplement and bill-type gates, the two contract references, the history-price check and the
 * rent reference. Each case uses its own ids in the 255xx and 259xx ranges. The org and bill-code
 * rule rows use INSERT IGNORE, so seeding them again does not fail on their key.
 */
package com.lorlalio.business.outrmat.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatContractControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aSavedContractIsReadBackWithItsRentRowsListedWithItsAmountsAndDeleted() throws Exception {
        // The ZCHT prefix rule with a four-digit sequence lets the save assign a bill code, which
        // the response must carry as non-empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (25501, 1, 'OUT_RMAT_CONTRACT_CODE', 'ZCHT', 4, 0)");
        String body = "{\"contractCode\":\"ZC-25501\",\"contractName\":\"钢管租出\",\"orgId\":1,\"rentType\":\"0\","
                + "\"contractMny\":100,\"contractTaxMny\":113,\"dailyRentList\":[{\"materialId\":25511,\"count\":20}]}";
        // The save response supplies the generated id that every later step uses, so the rest of
        // this case depends on this call succeeding.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/outRmatContract/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.performanceStatus").value("1"))
                .andExpect(jsonPath("$.data.dailyRentList.length()").value(1))
                .andReturn().getResponse().getContentAsString();
        long id = JSONObject.parseObject(saved).getJSONObject("data").getLongValue("id");
        // The daily rent row is stored under the new contract id with its count of 20 intact.
        assertEquals(20, jdbcTemplate.queryForObject("SELECT count FROM ejc_outrmat_contract_daily_rent WHERE contract_id = ?",
                Integer.class, id));

        // The eq filter on contractCode narrows the page to this one contract; contractTaxMny is
        // read from the page data itself, not from a record.
        mvc(SERVICE).perform(post(SERVICE, "/outRmatContract/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                        + "\"params\":{\"contractCode\":{\"type\":\"eq\",\"value\":\"ZC-25501\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contractTaxMny").value(113))
                .andExpect(jsonPath("$.data.records[0].contractName").value("钢管租出"));

        // Delete takes a JSON array of ids and marks the row with dr = 1 instead of removing it,
        // so the read below still finds it.
        mvc(SERVICE).perform(post(SERVICE, "/outRmatContract/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_outrmat_contract WHERE id = ?", Integer.class, id));
    }

    @Test
    void aSupplementWaitsForTheLastOneToBeSubmittedAndTheRecordsAreListed() throws Exception {
        // Contract 25522 has a change in bill_state 0 and contract 25525 one in bill_state 3, so
        // only the first is refused a new supplement; the record row gives 25522 one entry in its
        // supplement record list.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract_change (id, tenant_id, contract_id, bill_state, dr)"
                + " VALUES (25521, 1, 25522, 0, 0), (25524, 1, 25525, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract_record (id, tenant_id, contract_id, dr) VALUES (25523, 1, 25522, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/addSupplementFlag?id=25522"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前合同存在未生效的补充协议，不能新增！"));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/addSupplementFlag?id=25525")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/querySupplementRecord?id=25522"))
                .andExpect(jsonPath("$.data.detailList.length()").value(1));
    }

    @Test
    void aContractTakesNoBillOfATypeWhileOneOfItIsUnapproved() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_outrmat_lose (id, tenant_id, contract_id, bill_state, dr) VALUES (25526, 1, 25527, 0, 0)");
        // An unapproved loss bill (bill_state 0) on contract 25527 blocks adding another, while
        // editing that same bill, passed as billId, passes the check.
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/validateContract?contractId=25527&billType=租出遗失单&type=新增"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前合同存在非审批通过态的遗失单，不允许新增!"));
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/validateContract?contractId=25527&billType=租出遗失单&billId=25526&type=编辑"))
                .andExpect(jsonPath("$.data").value("校验通过！"));
    }

    @Test
    void theReferenceListsTheContractsInForceOfTheCallersOrgs() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Both contracts match the search text, but the first reference lists only 25528, which
        // has performance_status '2', and shows rent_type '0' by its name.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, contract_name, org_id, performance_status, change_status, rent_type, dr)"
                + " VALUES (25528, 1, 'ZCHT-25528', '参照租出', 1, '2', 1, '0', 0), (25529, 1, 'ZCHT-25529', '参照租出', 1, '1', 1, '0', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/arriContractRef?pageNumber=1&pageSize=10&searchText=参照租出"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("ZCHT-25528"))
                .andExpect(jsonPath("$.data.records[0].rentTypeName").value("外租"));
        // Setting bill_state 3 and a first-party name on both rows feeds the second reference. It
        // searches that name within the org given in the condition and still lists only 25528,
        // mapping bill_code to contractCode and first_party_name to partyaName.
        jdbcTemplate.update("UPDATE ejc_outrmat_contract SET bill_state = 3, first_party_name = '甲方' WHERE id IN (25528, 25529)");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/outRmatContractRef?pageNumber=1&pageSize=10&searchText=甲方")
                        .param("condition", "{\"orgId\":1,\"orgType\":\"1\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(25528))
                .andExpect(jsonPath("$.data.records[0].contractCode").value("ZCHT-25528"))
                .andExpect(jsonPath("$.data.records[0].contractName").value("参照租出"))
                .andExpect(jsonPath("$.data.records[0].partyaName").value("甲方"))
                .andExpect(jsonPath("$.data.records[0].orgId").value(1))
                .andExpect(jsonPath("$.data.records[0].sourceTypeName").isNotEmpty());
    }

    @Test
    void rentPricesOutsideTheirHistoryRangeAreCheckedAgainstTheOrgsLimitsTheAlertFirst() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The org carries a max-price parameter with control_type 2 and a min-price parameter with
        // control_type 1; in these requests the first yields warnType alert and the second warn.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES"
                + " (25901, 1, 'OUT_RMAT_HISTORY_MAX_PRICE_CTRL_CON_PRICE', 1, 2, 110, 0), (25902, 1, 'OUT_RMAT_HISTORY_MIN_PRICE_CTRL_CON_PRICE', 1, 1, 90, 0)");
        // 140 lies above and 70 below the history range 80-120, so each item breaks one of the two
        // limits.
        String high = "{\"materialName\":\"钢管\",\"unitPrice\":140,\"historyPriceArea\":\"80-120\"}";
        String low = "{\"materialName\":\"扣件\",\"unitPrice\":70,\"historyPriceArea\":\"80-120\"}";
        // With one item over the range and one under it, only the over-range daily item comes
        // back, under the alert type; the month item is left out of the result.
        mvc(SERVICE).perform(post(SERVICE, "/outRmatContract/checkParams").content("{\"orgId\":1,\"dailyRentList\":[" + high + "],\"monthRentList\":[" + low + "]}"))
                .andExpect(jsonPath("$.data.warnType").value("alert"))
                .andExpect(jsonPath("$.data.dataSource.length()").value(1))
                .andExpect(jsonPath("$.data.dataSource[0].warnItem").value("钢管"));
        // On its own, the under-range item is reported under warn, and numRentList is checked as
        // well.
        mvc(SERVICE).perform(post(SERVICE, "/outRmatContract/checkParams").content("{\"orgId\":1,\"numRentList\":[" + low + "]}"))
                .andExpect(jsonPath("$.data.warnType").value("warn"))
                .andExpect(jsonPath("$.data.dataSource[0].warnItem").value("扣件"));
    }

    @Test
    void theRentReferenceCarriesTheOrgsUnitConversionOfEachMaterial() throws Exception {
        // The daily rent row of contract 25912 names material 25913, and the convert row links
        // that material to org 1 with deviation_rate 5, which the reference record must carry.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract_daily_rent (id, tenant_id, contract_id, material_id, material_name, count, create_time, dr)"
                + " VALUES (25911, 1, 25912, 25913, '钢管', 5, NOW(), 0)");
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_convert (id, tenant_id, org_id, material_id, deviation_rate, trans_scale, dr)"
                + " VALUES (25914, 1, 1, 25913, 5, 2, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/outRmatContract/arriContractRentRef?pageNumber=1&pageSize=10")
                        .param("condition", "{\"contractId\":25912,\"orgId\":1}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].deviationRate").value(5));
    }
}
