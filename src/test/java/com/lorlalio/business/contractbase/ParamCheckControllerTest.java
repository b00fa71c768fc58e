package com.lorlalio.business.contractbase;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * The construction contract control that the subcontract and equipment contracts ask for through IParamCheckApi: a
 * project's outlay contracts in the contract pool, with the one asked about at its new amount, against its
 * construction contracts.
 */
class ParamCheckControllerTest extends ContractbaseTestSupport {

    @Test
    void outlayContractsBeyondTheConstructionContractsAreWarnedOf() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 660010 AND 660019");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, source_id, source_type, project_id, contract_tax_mny) VALUES"
                + " (660010, 1, 0, 660010, 'contraction', 660001, 1000), (660011, 1, 0, 660011, 'proSub', 660001, 600),"
                + " (660012, 1, 0, 660012, 'laborSub', 660001, 300), (660013, 1, 0, 660013, 'contractIn', 660001, 5000)");

        mvc(SERVICE).perform(get(SERVICE, "/paramCheck/paramsCheck?projectId=660001&contractId=660012&contractTaxMny=500"))
                .andExpect(jsonPath("$.data[0].dataSource[0].content").value(startsWith("含本合同项目支出合同金额：1100.00，施工合同金额：1000.00")));
        mvc(SERVICE).perform(get(SERVICE, "/paramCheck/paramsCheck?projectId=660001&contractId=660012&contractTaxMny=400"))
                .andExpect(jsonPath("$.data[0].warnType").value("warn")).andExpect(jsonPath("$.data[0].dataSource.length()").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/paramCheck/paramsCheck?projectId=660002&contractTaxMny=400")).andExpect(jsonPath("$.data.length()").value(0));
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 660010 AND 660019");
    }
}
