package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 综合系数管理 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CompositiveCoefficientMapper extends BaseCrudMapper<CompositiveCoefficientEntity> {

}
