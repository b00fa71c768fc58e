/*
 * MyBatis mapper for PickReturnEntity that inherits generic CRUD from BaseCrudMapper and adds one
 * delete keyed by a return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.mapper;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PickReturnMapper extends BaseCrudMapper<PickReturnEntity> {

	void deleteByPickReturnId(@Param("returnId") Long returnId);
}
