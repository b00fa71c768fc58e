package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangedesignestimateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更索赔费用方案Mapper接口
 */
@Mapper
public interface ChangedesignestimateMapper extends BaseCrudMapper<ChangedesignestimateEntity> {
}
