/*
 * MyBatis mapper for CompareSupplierEntity with no methods beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompareSupplierMapper extends BaseCrudMapper<CompareSupplierEntity> {
}
