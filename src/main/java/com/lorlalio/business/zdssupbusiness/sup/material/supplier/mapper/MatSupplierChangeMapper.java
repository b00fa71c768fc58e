/*
 * MyBatis mapper for MatSupplierChangeEntity rows; every query and write it offers is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatSupplierChangeMapper extends BaseCrudMapper<MatSupplierChangeEntity> {
}
