/*
 * Drives the temporary equipment settlement endpoints of one service through MockMvc against a
 * database that is reseeded before each test. The seed fixes a code rule, an org with a bill
 * parameter, a contract with a tax amount of 1000 and one unsettled use-record row under parent
 * 127820. The settlement table is emptied whole, so every count and the first generated code start
 * from nothing. The tests check coding and record flagging on save, the one-open-bill rule,
 * release on delete, the push of a settlement into the settle pool, and the amount warning against
 * the contract limit.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The temporary equipment settlement: a saved bill is coded and marks the temporary-use records it
 * settles, a second unfinished bill of the contract is refused, deleting it releases the records;
 * its amount check warns when the running total passes the contract's limit.
 */
class TemporarySettlementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    /**
     * INSERT IGNORE keeps a rule or org row that is already present, while the bill parameter is
     * deleted and reinserted so its control values are the same on every run.
     */
    @BeforeEach
    void seed() {
        // Prefix LSJS with four sequence digits makes the first code of this rule LSJS0001, as the
        // save test expects.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (127801, 1, 'TP_EQUIPMENT_SETTLE', 'LSJS', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (127802, 1, 'ORG127802', '临时设备项目部', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_param WHERE id = 127803");
        // The bill parameter is bound to org 127802, the org that the save and check requests
        // name.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr)"
                + " VALUES (127803, 1, 'P-5kO0W220', 127802, 1, 100, 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_settlement");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127810");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_use_record_sub WHERE pid = 127820");
        // The contract tax amount of 1000 is the limit that the checkParams test compares against.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract (id, tenant_id, contract_name, contract_tax_mny, contract_performance_state, dr)"
                + " VALUES (127810, 1, '临时塔吊', 1000, '2', 0)");
        // settle_flag 0 marks the row as not yet settled; its pid 127820 is what the saved bill's
        // detail names as sourceId.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_use_record_sub (id, tenant_id, pid, settle_flag, dr) VALUES (127821, 1, 127820, 0, 0)");
    }

    @Test
    void aSettlementIsCodedSettlesItsRecordsAndReleasesThemWhenDeleted() throws Exception {
        // billState 0 leaves the bill unfinished, which is what makes the second save below
        // refuse.
        String body = "{\"contractId\":127810,\"orgId\":127802,\"settlementType\":0,\"settlementTaxMny\":300,\"billState\":0,"
                + "\"detailList\":[{\"sourceId\":127820,\"equipmentName\":\"塔吊\",\"settlementTaxMny\":300}]}";
        String response = mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value("LSJS0001"))
                .andReturn().getResponse().getContentAsString();
        // The generated id is read back so that the detail query and the delete address the same
        // bill.
        String id = JsonPath.read(response, "$.data.id").toString();
        // Saving flagged the use-record row under source 127820 as settled.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT settle_flag FROM ejc_proequipmentcorp_temporary_use_record_sub WHERE id = 127821", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/temporarySettlement/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.detailList[0].equipmentName").value("塔吊"));
        // A second bill on contract 127810 with no id is refused because the first one is still in
        // state 0.
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/saveOrUpdate").content("{\"contractId\":127810,\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该合同下有未生效的结算单！"));

        // Delete takes a JSON array of id objects; afterwards the use-record flag is back to 0 and
        // no live (dr = 0) settlement remains.
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT settle_flag FROM ejc_proequipmentcorp_temporary_use_record_sub WHERE id = 127821", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proequipmentcorp_temporary_settlement WHERE dr = 0", Integer.class));
    }

    @Test
    void syncSettlePutsTheSettlementIntoTheSettlePoolAndThePoolRefusesOneWithoutItsType() throws Exception {
        // Both pools are cleared by id, so reruns start without the rows this test creates.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 127810");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id IN (127830, 127831)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (127810, 1, 0)");
        // Row 127830 has type 1 and amounts 200/226; row 127831 has no settlement type, which the
        // refused push depends on.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_settlement (id, tenant_id, bill_code, contract_id, project_id, settlement_type,"
                + " settlement_date, settlement_mny, settlement_tax_mny, bill_state, dr) VALUES (127830, 1, 'LSJS-1', 127810, 127832, 1, '2026-05-01', 200, 226, 1, 0),"
                + " (127831, 1, 'LSJS-2', 127810, 127832, NULL, '2026-05-02', 10, 11, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/temporarySettlement/syncSettle?id=127830")).andExpect(jsonPath("$.code").value(0));
        // The pool row keeps the settlement's id. It carries the code, contract, project, net and
        // tax amounts rounded to two places, type 1 as the final flag, and the settlement date.
        assertEquals("LSJS-1/127810/127832/200.00/226.00/1/2026-05-01", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id, project_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE id = 127830 AND dr = 0", String.class));
        // no settlement type, no final flag: the pool's check refuses it
        mvc(SERVICE).perform(get(SERVICE, "/temporarySettlement/syncSettle?id=127831"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("结算单推送结算池异常!"));
        // The failed push leaves no pool row at all, not even a deleted one.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_conbase_settle_pool WHERE id = 127831", Integer.class));
    }

    @Test
    void aRunningTotalOverTheContractIsWarned() throws Exception {
        // With the settlement table empty, the running total is just the current 1200, which is
        // above the contract's 1000, so a warn comes back.
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/checkParams")
                        .content("{\"contractId\":127810,\"orgId\":127802,\"settlementType\":0,\"currentSettlementTaxMny\":1200}"))
                .andExpect(jsonPath("$.data.warnType").value("warn"))
                .andExpect(jsonPath("$.data.dataSource[0].warnName").value("累计结算金额大于合同金额"));
        // 800 stays under 1000, so no warning type is set.
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/checkParams")
                        .content("{\"contractId\":127810,\"orgId\":127802,\"settlementType\":0,\"currentSettlementTaxMny\":800}"))
                .andExpect(jsonPath("$.data.warnType").value("none"));
    }
}
