/*
 * MyBatis mapper for RecordReturnDetailEntity that inherits generic CRUD from BaseCrudMapper and
 * adds one delete keyed by a return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.mapper;

import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RecordReturnDetailMapper extends BaseCrudMapper<RecordReturnDetailEntity> {

	/**
	 * RecordReturnDetailServiceImpl calls this, and its SQL must bind the argument by the name
	 * returnId.
	 */
	void deleteByPickReturnId(@Param("returnId") Long returnId);

}
