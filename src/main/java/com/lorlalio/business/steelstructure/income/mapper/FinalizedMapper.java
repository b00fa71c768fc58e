package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.FinalizedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 终算
 */
@Mapper
public interface FinalizedMapper extends BaseCrudMapper<FinalizedEntity> {
}
