/*
 * MyBatis mapper typed to ProductionEntity; its body is empty, so all operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {


}
