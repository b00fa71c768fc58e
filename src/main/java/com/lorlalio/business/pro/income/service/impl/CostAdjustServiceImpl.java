package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.CostAdjustEntity;
import com.lorlalio.business.pro.income.mapper.CostAdjustMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.ICostAdjustService;
import com.lorlalio.business.pro.income.vo.ClaimVO;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.CostAdjustVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 造价调整. Its bill-state hook writes the adjusted totals onto the contract and hands the contract
 * on to the contract pool; the bill's own jobs (its controller stands nowhere) have no caller in
 * this program.
 */
@Service("costAdjustService")
public class CostAdjustServiceImpl extends BaseServiceImpl<CostAdjustMapper, CostAdjustEntity> implements ICostAdjustService {

    @Autowired
    private IContractRegisterService registerService;

    @Override
    public CostAdjustVO saveOrUpdate(CostAdjustVO vo) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public CostAdjustVO queryDetail(Long costId) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public Boolean validateContract(Long projectId, Long contractId) {
        throw new UnsupportedOperationException("validateContract");
    }

    @Override
    public CostAdjustVO queryMny(Long contractId) {
        throw new UnsupportedOperationException("queryMny");
    }

    @Override
    public List<ClaimVO> queryClaimList(Long projectId, String orgId, String type) {
        throw new UnsupportedOperationException("queryClaimList");
    }

    /**
     * The contract, with its adjusted totals, into the contract pool; true when the pool took it.
     */
    @Override
    public Boolean updateContractPool(ContractRegisterEntity contractRegisterEntity) {
        return registerService.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), false);
    }
}
