/*
 * Sets one flag value on the PMGDZCSJEntity rows of one project across several periods, in a
 * single UPDATE, under the bean name PMGDZCSJService.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMGDZCSJEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMGDZCSJMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMGDZCSJService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("PMGDZCSJService")
public class PMGDZCSJServiceImpl implements IPMGDZCSJService {

    @Autowired
    private PMGDZCSJMapper mapper;

    @Override
    public Boolean updateEntity(String projectId, List<String> period, String cwFlag) {
        LambdaUpdateWrapper<PMGDZCSJEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PMGDZCSJEntity::getProjectId, projectId);
        // The project condition and this IN are joined by AND, so one call covers every listed
        // period of that project and leaves other projects untouched.
        updateWrapper.in(PMGDZCSJEntity::getPeriod, period);
        updateWrapper.set(PMGDZCSJEntity::getCwFlag, cwFlag);
        // With a null entity, only the wrapper's set clause is written. The result is true when at
        // least one row changed, and false when none matched, such as a project with no rows in
        // those periods.
        return mapper.update(null, updateWrapper) > 0;
    }
}
