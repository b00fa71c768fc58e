package com.lorlalio.business.report.mapper;

import com.lorlalio.business.report.bean.AccumulationSocialVWEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: AccumulationSocialVWMapper
 */
@Mapper

public interface AccumulationSocialVWMapper extends BaseCrudMapper<AccumulationSocialVWEntity> {
}
