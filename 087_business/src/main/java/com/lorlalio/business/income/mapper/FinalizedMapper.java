package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.FinalizedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同定案Mapper
 *
 */
@Mapper
public interface FinalizedMapper extends BaseCrudMapper<FinalizedEntity> {

}
