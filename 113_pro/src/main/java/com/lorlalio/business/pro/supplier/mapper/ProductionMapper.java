/*
 * MyBatis mapper for ProductionEntity rows. Its whole data-access surface is inherited from
 * BaseCrudMapper, with nothing added here.
 */
package com.lorlalio.business.pro.supplier.mapper;

import com.lorlalio.business.pro.supplier.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

}
