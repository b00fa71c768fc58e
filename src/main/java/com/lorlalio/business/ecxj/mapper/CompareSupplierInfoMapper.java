/*
 * Gives CompareSupplierInfoEntity a MyBatis mapper whose CRUD methods are all inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.CompareSupplierInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompareSupplierInfoMapper extends BaseCrudMapper<CompareSupplierInfoEntity> {

}
