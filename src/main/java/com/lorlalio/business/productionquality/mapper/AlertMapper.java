/*
 * Declares the MyBatis mapper for AlertEntity; all its statements come from BaseCrudMapper.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.AlertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AlertMapper extends BaseCrudMapper<AlertEntity>{

}
