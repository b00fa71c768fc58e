package com.lorlalio.business.projectDutyLetter.mapper;

import com.lorlalio.business.projectDutyLetter.bean.ProjectDutyLetterCostlistEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 任务书增减费用
 */
@Mapper
public interface ProjectDutyLetterCostlistMapper extends BaseCrudMapper<ProjectDutyLetterCostlistEntity> {
}
