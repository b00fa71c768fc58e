package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.CompositiveCoefficientCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 综合系数分类 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CompositiveCoefficientCategoryMapper extends BaseCrudMapper<CompositiveCoefficientCategoryEntity> {

}
