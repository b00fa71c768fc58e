/*
 * MyBatis mapper for RecordReturnEntity that inherits BaseCrudMapper CRUD and adds a delete keyed
 * by a return id.
 */
package com.lorlalio.business.zdssupbusiness.picout.mapper;

import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RecordReturnMapper extends BaseCrudMapper<RecordReturnEntity> {

	/**
	 * RecordReturnServiceImpl calls this before it deletes the matching detail rows.
	 */
	void deleteByPickReturnId(@Param("returnId") Long returnId);
}
