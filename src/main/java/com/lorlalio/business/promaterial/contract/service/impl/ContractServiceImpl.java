/*
 * Reads material contracts in two ways. It finds the contracts linked to target result ids and
 * returns them with a readable bill state name, and it loads one contract with its detail list.
 * Both paths map entities to view objects with BeanMapper.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractMapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.contract.vo.ContractDetailVO;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Contract service.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIdList) {
        // Selects contracts whose target_result_id is in the given list. Each VO gets its state
        // description, or null when the code matches no BillStateEnum value.
        List<ContractEntity> contracts = list(new QueryWrapper<ContractEntity>().in("target_result_id", targetResultIdList));
        List<SignContractVo> vos = BeanMapper.mapList(contracts, SignContractVo.class);
        for (SignContractVo vo : vos) {
            BillStateEnum state = BillStateEnum.getEnumByStateCode(vo.getBillState());
            vo.setBillStateName(state == null ? null : state.getDescription());
        }
        return vos;
    }

    @Override
    public ContractVO queryDetail(Long id) {
        ContractEntity entity = selectById(id);
        // A missing id throws BusinessException rather than returning null.
        if (entity == null) {
            throw new BusinessException("合同不存在！");
        }
        ContractVO vo = BeanMapper.map(entity, ContractVO.class);
        // The detail list is mapped to ContractDetailVO explicitly through mapList, separately
        // from the head mapping.
        vo.setContractDetailList(BeanMapper.mapList(entity.getContractDetailList(), ContractDetailVO.class));
        return vo;
    }

    /**
     * No job calls it: the settlement's cost price check (SettlementServiceImpl.checkParams) has no caller.
     */
    @Override
    public ParamsCheckVO costPriceParams(MaterialCostPriceApiVO materialCostPriceApiVO) {
        throw new UnsupportedOperationException("IContractService.costPriceParams");
    }
}
