package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ClaimDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 索赔单明细Mapper
 */
@Mapper
public interface ClaimDetailMapper extends BaseCrudMapper<ClaimDetailEntity> {

}
