package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ExpFeedbackStudyBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ExpFeedbackStudyBankMapper
* @Description: 经验反馈学习库Mapper接口
**/
@Mapper
public interface ExpFeedbackStudyBankMapper extends BaseCrudMapper<ExpFeedbackStudyBankEntity> {
}
