/*
 * Declares the MyBatis mapper for CascadedcurveEntity; it adds no statements beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.CascadedcurveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CascadedcurveMapper extends BaseCrudMapper<CascadedcurveEntity>{

}
