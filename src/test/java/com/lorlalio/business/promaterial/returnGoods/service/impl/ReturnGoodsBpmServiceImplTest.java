/*
 * Checks that approving a return bill through the after-approval hook of ejc-promaterial-web
 * writes a message for a user in the supplier's own tenant. The seed first runs cleanUp, then
 * links bill type PROMATERIAL_RETURN_GOODS to the returnGoods bean. It also inserts a supplier
 * whose supplier_tenant_id is 135702, one user in that tenant and the return TH-1. cleanUp runs
 * again after the test.
 */
package com.lorlalio.business.promaterial.returnGoods.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The return hook (bean "returnGoods"): an approved return is told to its supplier's users.
 */
class ReturnGoodsBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // Running cleanUp first removes rows that an interrupted earlier run may have left, so the
        // inserts with fixed ids do not clash.
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135700, 1, 'PROMATERIAL_RETURN_GOODS', '材料退货', 'returnGoods', 0)");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_tenant_id, dr) VALUES (135701, 1, 'S-7', '水泥厂', 135702, 0)");
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, dr) VALUES (135703, 135702, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_return_goods (id, tenant_id, bill_code, bill_state, project_name, contract_name, supplier_id, dr)"
                + " VALUES (135704, 1, 'TH-1', 1, '一号楼', '水泥合同', 135701, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 135701");
        jdbcTemplate.update("DELETE FROM ejc_org_user WHERE id = 135703");
        // The whole return table is emptied, not only row 135704.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_return_goods");
        // Messages are found and removed by the supplier's tenant 135702, not by the bill id.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE tenant_id = 135702");
    }

    @Test
    void anApprovedReturnIsToldToTheSuppliersUsers() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROMATERIAL_RETURN_GOODS&billId=135704&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForMap expects exactly one row, so a second message to tenant 135702 would also
        // fail the test.
        Map<String, Object> message = jdbcTemplate.queryForMap("SELECT receiver_id, subject FROM ejc_message_push WHERE tenant_id = 135702");
        assertEquals("135703", message.get("receiver_id"));
        // The subject is built from the return's project_name, contract_name and bill_code as
        // seeded.
        assertEquals("【一号楼】-【水泥合同】的退货单【TH-1】已审批通过，请及时查看。", message.get("subject"));
    }
}
