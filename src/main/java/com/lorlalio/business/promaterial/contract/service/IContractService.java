package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractMapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Contract service.
 */
public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * The contracts signed from the given target (bid award) results.
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIdList);

    /**
     * A contract with its rows.
     */
    ContractVO queryDetail(Long id);

    /**
     * 成本价校验: a bill's prices against the project's cost prices.
     */
    ParamsCheckVO costPriceParams(MaterialCostPriceApiVO materialCostPriceApiVO);
}
