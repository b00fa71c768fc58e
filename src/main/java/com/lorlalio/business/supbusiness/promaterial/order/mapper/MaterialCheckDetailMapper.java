/*
 * Gives MyBatis a mapper for MaterialCheckDetailEntity rows; it declares nothing, so all its
 * statements come from BaseCrudMapper.
 */
package com.lorlalio.business.supbusiness.promaterial.order.mapper;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialCheckDetailMapper extends BaseCrudMapper<MaterialCheckDetailEntity> {
}
