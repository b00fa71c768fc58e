/*
 * MyBatis mapper for ProjectPaymentEntity rows that adds, beyond the BaseCrudMapper operations,
 * one query that returns a ProjectPaymentVO for a project id.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProjectPaymentEntity;
import com.lorlalio.business.pro.income.vo.ProjectPaymentVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectPaymentMapper extends BaseCrudMapper<ProjectPaymentEntity> {

    /**
     * With a single unannotated argument, MyBatis lets the statement refer to projectId under any
     * parameter name.
     */
    ProjectPaymentVO selectProject(Long projectId);
}
