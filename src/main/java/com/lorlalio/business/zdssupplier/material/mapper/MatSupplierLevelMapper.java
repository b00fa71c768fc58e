/*
 * MyBatis mapper for supplier level entities, relying only on BaseCrudMapper operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatSupplierLevelMapper extends BaseCrudMapper<MatSupplierLevelEntity> {

}
