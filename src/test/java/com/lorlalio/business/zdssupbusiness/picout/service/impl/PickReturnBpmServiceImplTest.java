/*
 * Drives the return bill's approval hooks and the store's sync endpoint, then checks the rows each
 * leaves in the "_zds" schema. The hook URL comes from one template with the processor name filled
 * in. Each hook test seeds a bill type, a return with its detail, and an out-record row that gives
 * the stock the return is measured against. The rejection test posts a multipart request carrying
 * the store's copy as "transData".
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The suppliers' side's "pickReturn" hook: an approved return is pushed to the store (zdsstore
 * pickReturn/syncPickReturnBill), which keeps a copy to confirm with its rows; taken back, the store's copy is voided
 * (pickReturn/billDel). The store's rejection (pickReturn/syncPickReturnBill here) sends the return back.
 */
class PickReturnBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    /**
     * %s takes the processor name. billTypeCode and billId name the seeded bill type and return,
     * and the over-stock test swaps billId with String.replace to reuse the template.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_PICKRETURN_92168520&billId=92168520&state=1";

    @Test
    void anApprovedReturnIsCopiedToTheStoreAndVoidedThereWhenTakenBack() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // The bill type links the code used in HOOK to service name "pickReturn". INSERT IGNORE
        // keeps an earlier run's row rather than failing on its id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92168520, 1, 'ZDS_PICKRETURN_92168520', '材料退库', 'pickReturn', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // Return 92168520 is seeded in bill_state 1 with supplier org 92168529.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_pick_return (id, tenant_id, bill_code, bill_state, sup_org_id, dr)"
                + " VALUES (92168520, 1, 'TK-92168520', 1, 92168529, 0)");
        // The detail returns 2 units of material 92168523, brand 92168524, from store 92168522.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_pick_return_detail (id, tenant_id, pid, store_id, material_id, material_name,"
                + " return_num, brand_id, dr) VALUES (92168521, 1, 92168520, 92168522, 92168523, '退库钢筋', 2, 92168524, 0)");
        // The out record matches that store, material and brand with num 2, so the return of 2
        // equals what is left and passes. The next test asks 3 against 2 and fails.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_out_record_sub (id, tenant_id, out_store_id, material_id, brand_id, num, dr)"
                + " VALUES (92168527, 1, 92168522, 92168523, 92168524, 2, 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The copy is found by source_id equal to the return id, confirm_status 0, source_type 2
        // and dr 0. queryForObject throws if there is no such row or more than one.
        Long copy = jdbcTemplate.queryForObject("SELECT id FROM " + db + ".ejc_store_pick_return WHERE source_id = 92168520 AND confirm_status = 0"
                + " AND source_type = 2 AND dr = 0", Long.class);
        // The copy's detail is looked up under the copy's id and the original store id, and it
        // must carry the material name.
        assertThat(jdbcTemplate.queryForObject("SELECT material_name FROM " + db + ".ejc_store_pick_return_detail WHERE return_id = ? AND store_id = 92168522",
                String.class, copy)).isEqualTo("退库钢筋");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so this holds whether the copy is flagged or removed.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + db + ".ejc_store_pick_return WHERE source_id = 92168520 AND dr = 0", Integer.class))
                .isZero();
    }

    @Test
    void aReturnOverWhatItsOutStoreBillLeftIsNotApproved() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92168520, 1, 'ZDS_PICKRETURN_92168520', '材料退库', 'pickReturn', 0)");
        // This return has no sup_org_id, and its own ids keep it apart from the first test's rows.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_pick_return (id, tenant_id, bill_code, bill_state, dr) VALUES (92168530, 1, 'TK-92168530', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_pick_return_detail (id, tenant_id, pid, store_id, material_id, material_name,"
                + " return_num, brand_id, dr) VALUES (92168531, 1, 92168530, 92168532, 92168523, '退库钢筋', 3, 92168524, 0)");
        // Worked case: the detail asks 3 while the out record left 2, and 3 > 2 refuses the
        // approval.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_out_record_sub (id, tenant_id, out_store_id, material_id, brand_id, num, dr)"
                + " VALUES (92168533, 1, 92168532, 92168523, 92168524, 2, 0)");
        // The expected message starts with the detail's material_name.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor").replace("billId=92168520", "billId=92168530")))
                .andExpect(jsonPath("$.msg").value("退库钢筋退库数量大于库存数量"));
    }

    @Test
    void theStoresRejectionSendsTheReturnBack() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // The return is seeded as submitted (bill_state 1) and awaiting the store's confirmation
        // (confirm_status 0).
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_pick_return (id, tenant_id, bill_code, bill_state, confirm_status, dr)"
                + " VALUES (92168525, 1, 'TK-92168525', 1, 0, 0)");
        // merge copies into the multipart builder whatever the post(...) builder has set that the
        // multipart one has not.
        MockMultipartHttpServletRequestBuilder sync = multipart("/" + SERVICE + "/pickReturn/syncPickReturnBill");
        sync.merge(post(SERVICE, "/pickReturn/syncPickReturnBill"));
        sync.param("nameSourceTypeMapping", "{}");
        // sourceId is sent as a string naming the return, and confirmStatus 2 is the store's
        // rejection.
        sync.param("transData", "{\"id\":92168526,\"sourceId\":\"92168525\",\"confirmStatus\":2,\"signStatus\":0}");
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        // The rejection sets bill_state to 4 and copies confirm_status 2 onto the return.
        assertThat(jdbcTemplate.queryForMap("SELECT bill_state, confirm_status FROM " + db + ".ejc_supbusiness_pick_return WHERE id = 92168525"))
                .containsEntry("bill_state", 4).containsEntry("confirm_status", 2);
    }
}
