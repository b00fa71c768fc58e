/*
 * MyBatis mapper for ApplySubEntity; all of its CRUD methods are inherited from BaseCrudMapper,
 * none added.
 */
package com.lorlalio.business.purchase.mapper;

import com.lorlalio.business.purchase.bean.ApplySubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ApplySubMapper extends BaseCrudMapper<ApplySubEntity> {

}
