/*
 * MyBatis mapper for MaterialOrderDetailEntity rows; it declares nothing, so its operations all
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.assist.material.mapper;

import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialOrderDetailMapper extends BaseCrudMapper<MaterialOrderDetailEntity> {

}
