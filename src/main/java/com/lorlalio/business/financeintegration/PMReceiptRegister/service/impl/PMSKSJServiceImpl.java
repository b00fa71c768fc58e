/*
 * Implements the receipt data service's bulk flag update as one conditional MyBatis-Plus UPDATE
 * built from a PMSKSJVO.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.financeintegration.PMReceiptRegister.bean.PMSKSJEntity;
import com.lorlalio.business.financeintegration.PMReceiptRegister.mapper.PMSKSJMapper;
import com.lorlalio.business.financeintegration.PMReceiptRegister.service.IPMSKSJService;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMSKSJVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *
 * @Description: 项目收款数据服务接口实现类
 */
@Service("PMSKSJService")
public class PMSKSJServiceImpl extends BaseServiceImpl<PMSKSJMapper, PMSKSJEntity> implements IPMSKSJService {
    @Override
    public boolean updateEntity(PMSKSJVO updateParmVO) {
        LambdaUpdateWrapper<PMSKSJEntity> updateWrapper=new LambdaUpdateWrapper<>();
        // The project and contract filters are ANDed, so a row must match an id in both lists, not
        // just in either.
        updateWrapper.in(PMSKSJEntity::getProjectId,updateParmVO.getProjectIds());
        updateWrapper.in(PMSKSJEntity::getContractId,updateParmVO.getContractIds());
        // Limiting the update to rows with a null cwFlag means a later call never overwrites a row
        // that is already flagged.
        updateWrapper.isNull(PMSKSJEntity::getCwFlag);
        // The flag and the update time are set in the same statement as the filters.
        updateWrapper.set(PMSKSJEntity::getCwFlag,updateParmVO.getCwFlag());
        updateWrapper.set(PMSKSJEntity::getUpdateTime,updateParmVO.getUpdateTime());
        return super.update(updateWrapper);
    }
}
