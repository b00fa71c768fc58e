package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.ExpFeedbackBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: ExpFeedbackBankMapper
* @Description: 经验反馈库Mapper接口
**/
@Mapper
public interface ExpFeedbackBankMapper extends BaseCrudMapper<ExpFeedbackBankEntity> {
}
