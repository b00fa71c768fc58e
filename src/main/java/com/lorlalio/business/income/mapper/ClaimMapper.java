package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ClaimEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 索赔单Mapper
 */
@Mapper
public interface ClaimMapper extends BaseCrudMapper<ClaimEntity> {

}
