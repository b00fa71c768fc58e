package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ExpFeedbackIssuedDetailMapper
* @Description: 经验反馈简报下发表
**/
@Mapper
public interface ExpFeedbackIssuedDetailMapper extends BaseCrudMapper<ExperienceFeedbackIssuedDetailEntity> {
}
