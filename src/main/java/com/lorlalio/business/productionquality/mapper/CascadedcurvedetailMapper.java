/*
 * Declares the MyBatis mapper for CascadedcurvedetailEntity; it adds nothing to the statements
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.CascadedcurvedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CascadedcurvedetailMapper extends BaseCrudMapper<CascadedcurvedetailEntity>{

}
