/*
 * Checks whether a contract cancellation record may be saved. There may be only one cancellation
 * per contract. The contract must not be officially sealed, and its sign status must be null or
 * one of three allowed codes. A failed check throws BusinessException with a message for the user.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractCancelEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.SignStatusEnum;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractCancelMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractCancelService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractCancelService")
public class ContractCancelServiceImpl extends BaseServiceImpl<ContractCancelMapper, ContractCancelEntity> implements IContractCancelService {

    @Autowired
    private IContractService contractService;

    /**
     * 合同作废校验
     */
    @Override
    public void checkCancel(ContractCancelEntity entity) {
        // Finds other cancellation rows that point to the same contract.
        QueryWrapper queryWrapper = new QueryWrapper<ContractCancelEntity>();
        queryWrapper.eq("contract_bill_id", entity.getContractBillId());
        //新增操作传过来的主键id为null，不需要排除；更新的时候需要排除
        if (null != entity.getId()) {
            queryWrapper.ne("id", entity.getId());
        }
        List<ContractCancelEntity> cancelList = super.list(queryWrapper);
        // Any other row for that contract rejects the save, so each contract has at most one
        // cancellation record.
        if (CollectionUtils.isNotEmpty(cancelList) && cancelList.size() > 0) {
            throw new BusinessException("该合同作废记录已存在，不能保存！");
        }

        //查询数据库，判断合同是否可以作废
        ContractEntity contractEntity = contractService.selectById(entity.getContractBillId());

        // Only the exact string "1" means sealed; null or any other value passes.
        if ("1".equals(contractEntity.getIsOfficialSeal())) {
            throw new BusinessException("合同已盖章，不能作废！");
        }
        // A null sign status passes. Otherwise only SignStatusEnum.申请, 撤回 and 拒签 are accepted, and
        // any other code is rejected with its description from getEnumByCode.
        if (null != contractEntity.getSignStatus() && !SignStatusEnum.申请.getCode().equals(contractEntity.getSignStatus()) && !SignStatusEnum.撤回.getCode().equals(contractEntity.getSignStatus()) && !SignStatusEnum.拒签.getCode().equals(contractEntity.getSignStatus())) {
            throw new BusinessException("合同签章状态为" + SignStatusEnum.getEnumByCode(contractEntity.getSignStatus()).getDescription() + "，不能作废！");
        }
    }
}
