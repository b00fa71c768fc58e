/*
 * Drives the fee application bill through the billState endpoints with bill type
 * ZDS_MAT_FEE_APPLY, which seed maps to the matFeeApply service, and checks the columns each step
 * writes. seed clears fee applications in the 92108100 range, the push stub rows and the messages
 * for these bill codes. It then adds a cooperating supplier with a supplier tenant, a
 * non-cooperating one, a user, and one application per supplier. It also adds the supplier-side
 * application that the first application points to through source_id.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The fee application hook "matFeeApply": a supplier's application is reviewed (its supplier memo, progress and
 * unpaid amount), and once approved pushed back to the suppliers' side and its creator told; an application whose
 * push fails is not approved, and none is withdrawn.
 */
class MatFeeApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * The template is filled with the event name and bill id, and state is always 1.
     */
    private static final String STATE = "/billState/%s?billTypeCode=ZDS_MAT_FEE_APPLY&billId=%d&state=1";

    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_zdsmaterial_mat_fee_apply WHERE id BETWEEN 92108100 AND 92108199");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE supplier_id = '92108102'");
        // The pattern FA-9210810 matches the subjects of both FA-92108104 and FA-92108106.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE subject LIKE '%FA-9210810%'");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92108101, 1, 'ZDS_MAT_FEE_APPLY', '采购费用申请', 'matFeeApply', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, supplier_tenant_id, dr) VALUES"
                + " (92108102, 1, 'S92108102', '协同供应商', 1, 1, 0), (92108105, 1, 'S92108105', '未协同供应商', 0, NULL, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (92108103, 1, 'U92108103', '王五', 0)");
        // 92108104 has a bank and a purchase worker, and its source_id points at the supplier-side
        // row. 92108106 belongs to the non-cooperating supplier and has neither a bank nor a
        // source.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_zdsmaterial_mat_fee_apply (id, tenant_id, bill_code, bill_state, source_type, receive_status,"
                + " supplier_id, supplier_name, contact_bank, purchase_worker_id, approve_mny, create_user_code, source_id, dr) VALUES"
                + " (92108104, 1, 'FA-92108104', 1, '2', 1, 92108102, '协同供应商', '工行', 92108103, 800, 'U92108103', 92168481, 0),"
                + " (92108106, 1, 'FA-92108106', 1, '2', 1, 92108105, '未协同供应商', null, null, 600, 'U92108103', null, 0)");
        // the supplier's own application on the suppliers' side
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supbusiness_mat_fee_apply (id, tenant_id, bill_state, receive_status, dr)"
                + " VALUES (92168481, 1, 1, 1, 0)");
    }

    @Test
    void anApprovedApplicationIsPushedBackToItsSupplierAndItsCreatorTold() throws Exception {
        // The three hooks run in the order the workflow calls them, and the checks below read the
        // state after all three.
        for (String event : new String[]{"beforeSubmitProcessor", "afterSubmitProcessor", "beforeApprovalProcessor"}) {
            mvc(SERVICE).perform(post(SERVICE, String.format(STATE, event, 92108104L))).andExpect(jsonPath("$.code").value(0));
        }
        Map<String, Object> apply = apply(92108104);
        // The memo is built from the supplier name and bank, with empty fields for the account,
        // contact and phone, which were not seeded.
        assertEquals("单位名称:协同供应商;开户银行:工行;银行账号:;联系人:;联系方式:;", apply.get("supplier_memo"));
        assertEquals("批准", apply.get("pay_progress"));
        assertEquals(4, ((Number) apply.get("receive_status")).intValue());
        // un_pay_mny is compared by value against the approve_mny of 800.
        assertEquals(0, new BigDecimal("800").compareTo((BigDecimal) apply.get("un_pay_mny")));

        // After approval, receive_status moves from 4 to 2 and the bill is pushed: the stub table
        // records the suppliers' side URL and a payload carrying the bill code.
        mvc(SERVICE).perform(post(SERVICE, String.format(STATE, "afterApprovalProcessor", 92108104L))).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, ((Number) apply(92108104).get("receive_status")).intValue());
        Map<String, Object> push = jdbcTemplate.queryForMap("SELECT url, data FROM data_push_stub WHERE supplier_id = '92108102'");
        assertEquals("/ejc-zdssupbusiness-web/openapi/matFeeApply/syncBill", push.get("url"));
        assertTrue(push.get("data").toString().contains("FA-92108104"));
        // the suppliers' side (openapi/matFeeApply/syncBill) takes the approval on its application
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_status FROM " + zds + ".ejc_supbusiness_mat_fee_apply WHERE id = 92168481", Integer.class));
        // Exactly one approval message for this bill reaches its creator.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE subject LIKE '%FA-92108104%审批已通过%'", Integer.class));
    }

    @Test
    void anApplicationNotPushedIsNotApprovedAndNoneIsWithdrawn() throws Exception {
        // 92108106's supplier does not cooperate, so the push fails with this message and
        // receive_status stays at the seeded 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(STATE, "afterApprovalProcessor", 92108106L)))
                .andExpect(jsonPath("$.msg").value("采购合同结算推送供应链平台失败"));
        assertEquals(1, ((Number) apply(92108106).get("receive_status")).intValue());
        // Withdrawal of 92108104 in its seeded state is refused.
        mvc(SERVICE).perform(post(SERVICE, String.format(STATE, "beforeAbstainingProcessor", 92108104L)))
                .andExpect(jsonPath("$.msg").value("当前单据不能弃审！"));
    }

    /**
     * Reads the whole fee application row; queryForMap fails unless exactly one row matches.
     */
    private Map<String, Object> apply(long id) {
        return jdbcTemplate.queryForMap("SELECT * FROM " + zds + ".ejc_zdsmaterial_mat_fee_apply WHERE id = ?", id);
    }
}
