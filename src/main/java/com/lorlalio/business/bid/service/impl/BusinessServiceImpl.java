/*
 * The businessService bean for business rows. updateRefFlag rewrites the reference flag and
 * project link of one row with a single targeted update. saveProcess and delProcess keep ledger
 * rows in IProcessService, keyed by the business id stored as billId. saveProcess copies the
 * project id, code and name from the business as they are at call time, so the ledger row gets
 * whatever project the business holds then.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bid.bean.BusinessEntity;
import com.lorlalio.business.bid.mapper.BusinessMapper;
import com.lorlalio.business.bid.service.IBusinessService;
import com.lorlalio.business.bid.vo.BusinessVO;
import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.business.process.service.IProcessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("businessService")
public class BusinessServiceImpl extends BaseServiceImpl<BusinessMapper, BusinessEntity> implements IBusinessService {

    @Autowired
    private IProcessService processService;

    @Override
    public void updateRefFlag(BusinessVO vo) {
        LambdaUpdateWrapper<BusinessEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, vo.getId());
        // set writes each value even when it is null, so a VO with a null refFlag, projectId or
        // projectCode clears that column.
        updateWrapper.set(BusinessEntity::getRefFlag, vo.getRefFlag());
        updateWrapper.set(BusinessEntity::getProjectId, vo.getProjectId());
        updateWrapper.set(BusinessEntity::getProjectCode, vo.getProjectCode());
        // The UPDATE is built from the wrapper alone, so only the row matching the id changes and
        // only these three columns are set.
        super.update(updateWrapper);
    }

    @Override
    public void saveProcess(BusinessEntity entity, String billName, String frontendUrl) {
        ProcessEntity processEntity = new ProcessEntity();
        // The business id becomes billId, which is the key delProcess later removes by.
        processEntity.setBillId(entity.getId());
        processEntity.setBillName(billName);
        processEntity.setProjectId(entity.getProjectId());
        processEntity.setProjectCode(entity.getProjectCode());
        processEntity.setProjectName(entity.getProjectName());
        processEntity.setFrontendUrl(frontendUrl);
        processService.saveOrUpdate(processEntity);
    }

    @Override
    public void delProcess(Long businessId) {
        LambdaQueryWrapper<ProcessEntity> l = new LambdaQueryWrapper<>();
        // Removes every ledger row whose billId is this business id, whichever project it was
        // saved under.
        l.eq(ProcessEntity::getBillId, businessId);
        processService.remove(l);
    }
}
