package com.lorlalio.business.finance.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The hooks that only answer success, each found by its bill type in its service and asked once: 004's bid bond
 * payment and return, labour settlement review, pay record settle and capital back and payment plans
 * (ejc-finance-web), 141's experience feedback bank (ejc-quality-web).
 */
class AnsweringHooksTest extends ServiceTestSupport {

    @Test
    void eachHookIsFoundByItsBillTypeAndAnswersSuccess() throws Exception {
        String[][] hooks = {
                {"ejc-finance-web", "bidBondBack"}, {"ejc-finance-web", "bidBondDeal"},
                {"ejc-finance-web", "laborSettlementPmReview"}, {"ejc-finance-web", "payRecordSettle"},
                {"ejc-finance-web", "projectCapitalBackPlan"}, {"ejc-finance-web", "projectCapitalPaymentPlan"},
                {"ejc-quality-web", "expFeedbackBank"}};
        for (int i = 0; i < hooks.length; i++) {
            String code = "BPM_" + hooks[i][1];
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                    + " VALUES (?, 1, ?, ?, ?, 0)", 94610000 + i, code, hooks[i][1], hooks[i][1]);
            mvc(hooks[i][0]).perform(post(hooks[i][0], "/billState/afterApprovalProcessor?billTypeCode=" + code + "&billId=94610100&state=3"))
                    .andExpect(jsonPath("$.code").value(0));
        }
    }
}
