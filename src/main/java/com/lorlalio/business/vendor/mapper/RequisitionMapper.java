/*
 * MyBatis mapper for RequisitionEntity that takes all CRUD from BaseCrudMapper and adds no
 * methods.
 */
package com.lorlalio.business.vendor.mapper;

import com.lorlalio.business.vendor.bean.RequisitionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RequisitionMapper extends BaseCrudMapper<RequisitionEntity> {

}
