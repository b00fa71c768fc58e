/*
 * Binds the shared supplier-bill support to the assistrmat module and to first id 660401, then
 * runs one push-and-void cycle for a settlement. The settlement is pushed with one lease row at id
 * + 1, and both rows are read back from the suppliers' tables. A void from system "89" is refused,
 * while one from "88" leaves no live settlement row.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.prormat.controller.SupplierBillTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An assistrmat settlement pushed by ejc-assistrmat-web (assistrmat/settle/billSync) and voided by it (billDel).
 */
class AssistrmatSettleControllerTest extends SupplierBillTestSupport {

    @Override
    protected String module() {
        return "assistrmat";
    }

    @Override
    protected long firstId() {
        return 660401L;
    }

    @Test
    void aPushedSettlementIsKeptWithItsRowsUntilItsSystemVoidsIt() throws Exception {
        long id = firstId();
        // Both the settlement and its lease rows are cleared first so that the push creates them
        // again.
        jdbcTemplate.update("DELETE FROM " + sup("settle") + " WHERE id = ?", id);
        jdbcTemplate.update("DELETE FROM " + sup("settle_lease") + " WHERE settle_id = ?", id);
        JSONObject row = new JSONObject();
        // The lease row's id is id + 1 (660402), which the lookup below uses to find it and expect
        // settle_id 660401.
        row.put("id", id + 1);
        mvc(SERVICE).perform(push("/assistrmat/settle/billSync", bill(id, "leaseList", row))).andExpect(jsonPath("$.code").value(0));
        // The supplier copy keeps the pushed id as its source_id, as text.
        assertEquals(String.valueOf(id), jdbcTemplate.queryForObject("SELECT source_id FROM " + sup("settle") + " WHERE id = ? AND dr = 0", String.class, id));
        assertEquals(id, jdbcTemplate.queryForObject("SELECT settle_id FROM " + sup("settle_lease") + " WHERE id = ?", Long.class, id + 1));

        // Only the source system "88" is accepted for this bill; any other id gets the mismatch
        // message.
        mvc(SERVICE).perform(post(SERVICE, "/assistrmat/settle/billDel").content("{\"sourceId\":\"" + id + "\",\"sourceSystemId\":\"89\"}"))
                .andExpect(jsonPath("$.msg").value("操作失败，单据来源系统信息不匹配！"));
        mvc(SERVICE).perform(post(SERVICE, "/assistrmat/settle/billDel").content("{\"sourceId\":\"" + id + "\",\"sourceSystemId\":\"88\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The void leaves no row with dr = 0 for the settlement.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup("settle") + " WHERE id = ? AND dr = 0", Integer.class, id));
    }
}
