/*
 * MyBatis mapper for AmortizationEntity; declares no statements of its own beyond BaseCrudMapper.
 */
package com.lorlalio.business.pro.ownrmat.mapper;

import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AmortizationMapper extends BaseCrudMapper<AmortizationEntity> {

}
