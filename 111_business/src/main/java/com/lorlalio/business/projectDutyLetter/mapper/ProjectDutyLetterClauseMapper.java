package com.lorlalio.business.projectDutyLetter.mapper;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务书条款
 */
@Mapper
public interface ProjectDutyLetterClauseMapper extends BaseCrudMapper<ProjectDutyLetterClauseEntity> {
}
