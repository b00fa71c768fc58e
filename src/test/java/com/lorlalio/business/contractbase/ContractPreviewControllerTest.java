/*
 * Checks the bill preview end to end. It seeds a bill type that maps a code to this service and
 * the contract pool table, a qrCode attribute for that type, and one contract with bill_state 3.
 * It then reads the preview with the known type and again with an unknown one.
 */
package com.lorlalio.business.contractbase;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * A bill's preview: its detail read from the service and table of its bill type's metadata, with its
 * state's name and the data format of its qrCode attribute.
 */
class ContractPreviewControllerTest extends ContractbaseTestSupport {

    @Test
    void thePreviewReadsTheBillFromItsServiceAndAddsItsStateAndQrCodeFormat() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, metadata_id, project_name, table_name, dr)"
                + " VALUES (54300, 1, 'EJC_PREVIEW54', '合同池', 54300, 'ejc-contractbase-web', 'ejc_conbase_contract_pool', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_md_attribute (id, bill_type_code, code, data_format) VALUES (54300, 'EJC_PREVIEW54', 'qrCode', 'QR')");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 54301");
        // The contract is deleted and inserted again, so each run starts with bill_state 3, while
        // INSERT IGNORE leaves the earlier seeds in place.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, contract_name, bill_state) VALUES (54301, 1, 0, '预览合同', 3)");
        mvc(SERVICE).perform(get(SERVICE, "/contractPreview/queryDetail?id=54301&billType=EJC_PREVIEW54"))
                .andExpect(jsonPath("$.data.contractName").value("预览合同"))
                .andExpect(jsonPath("$.data.billStateName").value("审批通过"))
                .andExpect(jsonPath("$.data.dataFormat").value("QR"));
        // A bill type with no billtype row is expected to come back with a non-zero code and no
        // detail.
        mvc(SERVICE).perform(get(SERVICE, "/contractPreview/queryDetail?id=54301&billType=EJC_NOTHING54"))
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not(0)));
    }
}
