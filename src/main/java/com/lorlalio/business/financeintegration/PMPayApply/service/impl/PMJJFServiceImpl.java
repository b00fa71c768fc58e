/*
 * Reads and updates PMJJFEntity rows by project, under the bean name PMJJFService. updateEntity
 * sets the finance flag for one project and one period. getDetailByProjectId returns every row of
 * a project, converted to PMJJFVO.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMJJFEntity;
import com.lorlalio.business.financeintegration.PMPayApply.mapper.PMJJFMapper;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMJJFService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMJJFVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("PMJJFService")
public class PMJJFServiceImpl implements IPMJJFService {

    @Autowired
    private PMJJFMapper mapper;

    @Override
    public Boolean updateEntity(String projectId, String period, String cwFlag) {
        LambdaUpdateWrapper<PMJJFEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PMJJFEntity::getProjectId, projectId);
        // Unlike the PMGDZCSJ service, this matches one period by equality, so setting the flag
        // for three periods takes three calls.
        updateWrapper.eq(PMJJFEntity::getPeriod, period);
        updateWrapper.set(PMJJFEntity::getCwFlag, cwFlag);
        // A null entity means only the set clause is written. The result is true when at least one
        // row matched and false when none did.
        return mapper.update(null, updateWrapper) > 0;
    }

    @Override
    public List<PMJJFVO> getDetailByProjectId(Long projectId) {
        LambdaQueryWrapper<PMJJFEntity> queryWrapper = new LambdaQueryWrapper<>();
        // The entity keeps the project id as text, so the Long is converted first: 42 becomes
        // "42". A null id becomes the text "null", so the query then looks for that text rather
        // than for missing ids.
        queryWrapper.eq(PMJJFEntity::getProjectId, String.valueOf(projectId));
        // BeanMapper copies each selected row into a PMJJFVO; the rows keep the order the database
        // returns.
        return BeanMapper.mapList(mapper.selectList(queryWrapper), PMJJFVO.class);
    }
}
