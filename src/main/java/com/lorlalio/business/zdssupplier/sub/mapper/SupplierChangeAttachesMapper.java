/*
 * MyBatis mapper for SupplierChangeAttachesEntity; all its operations come from BaseCrudMapper,
 * and none are added here.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierChangeAttachesMapper extends BaseCrudMapper<SupplierChangeAttachesEntity> {
}
