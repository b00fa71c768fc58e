/*
 * Reads the payment-node rows of a subcontract, per the class comment. Rows are looked up by their
 * pid column holding the contract id. One method returns them as entities and the other maps them
 * to VOs.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractSubPaymentNodeEntity;
import com.lorlalio.business.contractbase.pool.contractpool.mapper.ContractSubPaymentNodeMapper;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractSubPaymentNodeService;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractSubPaymentNodeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 分包合同-付款节点明细
 */
@Service("contractSubPaymentNodeService")
public class ContractSubPaymentNodeServiceImpl extends BaseServiceImpl<ContractSubPaymentNodeMapper, ContractSubPaymentNodeEntity> implements IContractSubPaymentNodeService {

    @Override
    public List<ContractSubPaymentNodeEntity> listByPid(Long contractId) {
        // Returns every row with that pid and no dr filter, in the order the database gives; a
        // contract with no nodes yields an empty list.
        return super.list(new QueryWrapper<ContractSubPaymentNodeEntity>().eq("pid", contractId));
    }

    @Override
    public List<ContractSubPaymentNodeVO> queryDetailByContractId(Long contractId) {
        // Reuses listByPid, so both methods return the same rows.
        return BeanMapper.mapList(listByPid(contractId), ContractSubPaymentNodeVO.class);
    }
}
