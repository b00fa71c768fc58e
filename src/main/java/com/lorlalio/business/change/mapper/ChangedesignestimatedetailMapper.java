package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangedesignestimatedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更索赔费用具体金额方案Mapper接口
 */
@Mapper
public interface ChangedesignestimatedetailMapper extends BaseCrudMapper<ChangedesignestimatedetailEntity> {
}
