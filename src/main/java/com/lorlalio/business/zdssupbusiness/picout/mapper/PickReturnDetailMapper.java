/*
 * MyBatis mapper for PickReturnDetailEntity that inherits generic CRUD from BaseCrudMapper and
 * adds one delete keyed by a return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.mapper;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PickReturnDetailMapper extends BaseCrudMapper<PickReturnDetailEntity> {

	void deleteByPickReturnId(@Param("returnId") Long returnId);
}
