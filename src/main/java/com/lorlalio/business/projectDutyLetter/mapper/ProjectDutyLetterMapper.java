package com.lorlalio.business.projectDutyLetter.mapper;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务书
 */
@Mapper
public interface ProjectDutyLetterMapper extends BaseCrudMapper<ProjectDutyLetterEntity> {
}
