/*
 * MyBatis mapper for FactoryProductEntity rows. Every query it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.supplier.mapper;

import com.lorlalio.business.pro.supplier.bean.FactoryProductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FactoryProductMapper extends BaseCrudMapper<FactoryProductEntity> {

}
