package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The construction contract control that the subcontract and equipment contracts ask for through IParamCheckApi: a
 * project's outlay contracts in the contract pool, with the one asked about at its new amount, against its
 * construction contracts.
 */
class ParamCheckControllerTest extends ContractbaseTestSupport {

    @Autowired
    private IParamCheckApi paramCheckApi;

    @Test
    void outlayContractsBeyondTheConstructionContractsAreWarnedOf() {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 660010 AND 660019");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr, source_id, source_type, project_id, contract_tax_mny) VALUES"
                + " (660010, 1, 0, 660010, 'contraction', 660001, 1000), (660011, 1, 0, 660011, 'proSub', 660001, 600),"
                + " (660012, 1, 0, 660012, 'laborSub', 660001, 300), (660013, 1, 0, 660013, 'contractIn', 660001, 5000)");

        CommonResponse<List<ParamsCheckVO>> over = paramCheckApi.paramsCheck(660001L, 660012L, new BigDecimal("500"), 1L);
        assertEquals("warn", over.getData().get(0).getWarnType());
        assertTrue(over.getData().get(0).getDataSource().get(0).getContent().startsWith("含本合同项目支出合同金额：1100.00，施工合同金额：1000.00"));

        assertTrue(paramCheckApi.paramsCheck(660001L, 660012L, new BigDecimal("400"), 1L).getData().get(0).getDataSource().isEmpty());
        assertTrue(paramCheckApi.paramsCheck(660002L, null, new BigDecimal("400"), 1L).getData().isEmpty());
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id BETWEEN 660010 AND 660019");
    }
}
