/*
 * MyBatis mapper for SupplierEntity rows; it declares no method, so all its operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.SupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierMapper extends BaseCrudMapper<SupplierEntity> {
}
