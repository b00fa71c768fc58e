/*
 * Serves project payment records: generic operations come from BaseServiceImpl bound to
 * ProjectPaymentMapper and ProjectPaymentEntity, and selectProject adds one lookup that returns a
 * ProjectPaymentVO.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProjectPaymentEntity;
import com.lorlalio.business.pro.income.mapper.ProjectPaymentMapper;
import com.lorlalio.business.pro.income.service.IProjectPaymentService;
import com.lorlalio.business.pro.income.vo.ProjectPaymentVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName ProjectPaymentServiceImpl
 */
@Service("projectPaymentService")
public class ProjectPaymentServiceImpl extends BaseServiceImpl<ProjectPaymentMapper, ProjectPaymentEntity> implements IProjectPaymentService {

    /**
     * Spring injects this mapper by type, and selectProject queries through this field.
     */
    @Autowired
    private ProjectPaymentMapper projectPaymentMapper;

    @Override
    public ProjectPaymentVO selectProject(Long id) {
        // The id reaches the mapper unchanged and its VO is returned as is, with no conversion or
        // check in between.
        ProjectPaymentVO projectPaymentVO = projectPaymentMapper.selectProject(id);
        return projectPaymentVO;
    }


}
