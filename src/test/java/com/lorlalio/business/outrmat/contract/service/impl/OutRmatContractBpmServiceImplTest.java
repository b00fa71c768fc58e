package com.lorlalio.business.outrmat.contract.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anOnlineDraftedContractNotSyncedToItsFileIsHeldAtTheApprovalStep() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25621, 1, 'BT220322000000101', '辅料中心租出合同', 'outRmatContract', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_contract (id, tenant_id, bill_code, draft_type, contract_file_sync_flag, dr)"
                + " VALUES (25622, 1, 'ZCHT-25622', '1', 0, 0), (25623, 1, 'ZCHT-25623', '3', 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=BT220322000000101&billId=25622&state=2&sign=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请重新进行合同编辑，同步单据信息到合同文件！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeInApprovalBack?billTypeCode=BT220322000000101&billId=25623&state=2&sign=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
