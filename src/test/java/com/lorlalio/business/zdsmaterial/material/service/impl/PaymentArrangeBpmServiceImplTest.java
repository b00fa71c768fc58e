/*
 * Runs the payment arrangement hooks (ZDS_PAYMENT_ARRANGE, service paymentArrange) through the
 * billState endpoints and checks the fee application and the quota allocation they book on. seed
 * clears these tables in the 92108000 range. It adds one fee application, two arrangements against
 * it for different orgs, and a current-year allocation for the first org only, with one detail for
 * this month and one for next month. The year and months come from LocalDate.now(), so the
 * allocation follows the date of the run.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The payment arrangement hook "paymentArrange": an approved payment is paid on its fee application and booked on
 * this month of its org's quota allocation of the year; without an allocation it is not submitted.
 */
class PaymentArrangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        for (String table : new String[]{"ejc_material_payment_arrange", "ejc_material_quota_allocation", "ejc_material_quota_allocation_detail"}) {
            jdbcTemplate.update("DELETE FROM " + zds + "." + table + " WHERE id BETWEEN 92108000 AND 92108099");
        }
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_zdsmaterial_mat_fee_apply WHERE id BETWEEN 92108000 AND 92108099");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92108001, 1, 'ZDS_PAYMENT_ARRANGE', '付款安排', 'paymentArrange', 0)");
        // The application starts with 300 paid and 700 unpaid, before any arrangement is approved.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_zdsmaterial_mat_fee_apply (id, tenant_id, bill_code, bill_state, pay_mny, un_pay_mny, dr)"
                + " VALUES (92108002, 1, 'FA01', 1, 300, 700, 0)");
        // PA01 pays 200 for org 92108009, which has an allocation; PA02 pays 50 for org 92108010,
        // which has none.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_payment_arrange (id, tenant_id, bill_code, bill_state, source_id, parent_org_id, this_pay_mny, dr)"
                + " VALUES (92108003, 1, 'PA01', 1, 92108002, 92108009, 200, 0), (92108004, 1, 'PA02', 1, 92108002, 92108010, 50, 0)");
        LocalDate today = LocalDate.now();
        // year is stored as text, so the current year is passed as a string.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_quota_allocation (id, tenant_id, year, org_id, dr) VALUES (92108005, 1, ?, 92108009, 0)",
                String.valueOf(today.getYear()));
        // The second detail is next month: getMonthValue() % 12 + 1 turns 5 into 6 and 12 into 1,
        // so in December it is January and still differs from this month.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_quota_allocation_detail (id, tenant_id, quota_allocation_id, month, detail_arrange_mny, dr)"
                + " VALUES (92108006, 1, 92108005, ?, 100, 0), (92108007, 1, 92108005, ?, 50, 0)", today.getMonthValue(), today.getMonthValue() % 12 + 1);
    }

    @Test
    void anApprovedPaymentIsPaidOnItsApplicationAndBookedOnThisMonthsQuota() throws Exception {
        // Approving PA01 moves its 200 onto the application and onto this month's quota.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_PAYMENT_ARRANGE&billId=92108003&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> arrange = jdbcTemplate.queryForMap("SELECT payment_progress, effect_date FROM " + zds + ".ejc_material_payment_arrange WHERE id = 92108003");
        assertEquals(2, ((Number) arrange.get("payment_progress")).intValue());
        assertNotNull(arrange.get("effect_date"));
        Map<String, Object> apply = jdbcTemplate.queryForMap("SELECT pay_mny, un_pay_mny FROM " + zds + ".ejc_zdsmaterial_mat_fee_apply WHERE id = 92108002");
        // pay_mny becomes 300 + 200 = 500, and un_pay_mny becomes 700 − 200 = 500.
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) apply.get("pay_mny")));
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) apply.get("un_pay_mny")));
        // This month's detail grows from 100 + 200 to 300, next month's stays 50, and the header
        // total of 350 is their sum.
        assertEquals(0, new BigDecimal("300").compareTo(mny("ejc_material_quota_allocation_detail", "detail_arrange_mny", 92108006)));
        assertEquals(0, new BigDecimal("50").compareTo(mny("ejc_material_quota_allocation_detail", "detail_arrange_mny", 92108007)));
        assertEquals(0, new BigDecimal("350").compareTo(mny("ejc_material_quota_allocation", "total_detail_arrange_mny", 92108005)));
    }

    @Test
    void aPaymentOfAnOrgWithoutQuotaIsNotSubmittedAndNoneIsWithdrawn() throws Exception {
        // PA02's org has no allocation, so submit fails.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=ZDS_PAYMENT_ARRANGE&billId=92108004&state=1"))
                .andExpect(jsonPath("$.msg").value("请先做本期费用分配！"));
        // PA01 passes the same check because its org has a detail for this month.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=ZDS_PAYMENT_ARRANGE&billId=92108003&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // PA01 is not approved in this test, and withdrawing it is still refused.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZDS_PAYMENT_ARRANGE&billId=92108003&state=1"))
                .andExpect(jsonPath("$.msg").value("当前单据不能弃审！"));
    }

    /**
     * Reads one amount column from a zds table for one id, with both the table and column names
     * spliced into the SQL.
     */
    private BigDecimal mny(String table, String column, long id) {
        return jdbcTemplate.queryForObject("SELECT " + column + " FROM " + zds + "." + table + " WHERE id = ?", BigDecimal.class, id);
    }
}
