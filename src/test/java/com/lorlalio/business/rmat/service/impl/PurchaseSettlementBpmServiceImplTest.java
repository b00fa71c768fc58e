/*
 * Drives the purchase-settlement bill-state hooks through HTTP and checks the contract's running
 * totals after each call. The setup gives the contract known totals and two settlements, the
 * second created later. The one test runs in order: approve the first settlement, try to approve
 * the second, try the guarded withdrawal of the first, then run the unguarded withdrawal. Each
 * step depends on the totals the step before it left behind.
 */
package com.lorlalio.business.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment purchase settlement's hook: approval adds its offset and settlement amounts to the
 * contract's totals (an offset beyond the prepayment left is refused), withdrawal takes them out,
 * and only the contract's latest settlement is withdrawn.
 */
class PurchaseSettlementBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Passed both to mvc and to post, so every request goes to the equipment service that owns
     * these hooks.
     */
    private static final String SERVICE = "ejc-equipment-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the bill-type row from failing on a rerun, since that row is never
        // deleted. The row maps the code to service name purchaseSettlement, which the hook calls
        // below look up through billTypeCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (14350, 1, 'EQUIPMENT_PURCHASE_SETTLEMENT', '设备采购结算', 'purchaseSettlement', 0)");
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_contract WHERE id = 14351");
        // The whole settlement table is cleared, not just these ids, so no other settlement of the
        // contract can count as the latest one.
        jdbcTemplate.update("DELETE FROM ejc_equipment_purchase_settlement");
        // The contract starts with offset 100 and settlement 1000. Its tax total is left unset,
        // which is why it reads 0 after the withdrawal.
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_contract (id, tenant_id, org_id, sum_offset_mny, sum_settlement_mny, dr)"
                + " VALUES (14351, 1, 1, 100, 1000, 0)");
        // Both rows carry sum_pay_mny 1000 and sum_offset_mny 300. 14353 has the later
        // create_time, so it is the contract's latest settlement and 14352 is not.
        jdbcTemplate.update("INSERT INTO ejc_equipment_purchase_settlement (id, tenant_id, contract_id, org_id, bill_state, offset_mny,"
                + " settlement_mny, settlement_tax_mny, sum_pay_mny, sum_offset_mny, create_time, dr) VALUES"
                + " (14352, 1, 14351, 1, 1, 200, 500, 550, 1000, 300, '2024-06-01 10:00:00', 0),"
                + " (14353, 1, 14351, 1, 1, 800, 100, 110, 1000, 300, '2024-06-02 10:00:00', 0)");
    }

    @Test
    void approvalAddsTheAmountsToTheContractAndWithdrawalTakesThemOut() throws Exception {
        // Approval adds 14352's amounts: offset 100 + 200 = 300, settlement 1000 + 500 = 1500, and
        // tax 550 from its settlement_tax_mny.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=EQUIPMENT_PURCHASE_SETTLEMENT&billId=14352&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertTotals("300", "1500", "550");

        // 14353's offset of 800 is refused with code 1. The unchanged totals show that nothing was
        // written before the refusal.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=EQUIPMENT_PURCHASE_SETTLEMENT&billId=14353&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("审批回写异常!该合同冲抵金额已超出预付款金额!"));
        assertTotals("300", "1500", "550");

        // The guarded withdrawal of 14352 is refused because 14353 was created after it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_SETTLEMENT&billId=14352&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("审批回写异常!该合同不是最新的结算日期，不能回退!"));

        // The after-abstain hook runs without the latest-settlement check and takes 14352's
        // amounts back out: 300 − 200 = 100, 1500 − 500 = 1000, 550 − 550 = 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=EQUIPMENT_PURCHASE_SETTLEMENT&billId=14352&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertTotals("100", "1000", "0");
    }

    /**
     * Compares with compareTo against BigDecimals built from strings, so a column scale such as
     * 300.00 still equals "300".
     */
    private void assertTotals(String offset, String settlement, String settlementTax) {
        java.util.Map<String, Object> row = jdbcTemplate.queryForMap("SELECT sum_offset_mny, sum_settlement_mny, sum_settlement_tax_mny"
                + " FROM ejc_equipment_purchase_contract WHERE id = 14351");
        assertEquals(0, new BigDecimal(offset).compareTo((BigDecimal) row.get("sum_offset_mny")));
        assertEquals(0, new BigDecimal(settlement).compareTo((BigDecimal) row.get("sum_settlement_mny")));
        assertEquals(0, new BigDecimal(settlementTax).compareTo((BigDecimal) row.get("sum_settlement_tax_mny")));
    }
}
