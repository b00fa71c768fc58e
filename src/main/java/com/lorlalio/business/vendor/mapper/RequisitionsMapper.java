/*
 * MyBatis mapper for RequisitionsEntity that takes all CRUD from BaseCrudMapper and adds no
 * methods.
 */
package com.lorlalio.business.vendor.mapper;

import com.lorlalio.business.vendor.bean.RequisitionsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RequisitionsMapper extends BaseCrudMapper<RequisitionsEntity> {

}
