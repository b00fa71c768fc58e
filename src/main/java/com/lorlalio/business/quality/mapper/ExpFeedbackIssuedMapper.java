package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ExpFeedbackIssuedMapper
* @Description: 经验反馈简报下发
**/
@Mapper
public interface ExpFeedbackIssuedMapper extends BaseCrudMapper<ExperienceFeedbackIssuedEntity> {
}
