/*
 * Declares a MyBatis mapper for ButtonEntity that adds nothing to the CRUD operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.ztpccom.mapper;

import com.lorlalio.business.ztpccom.bean.ButtonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ButtonMapper extends BaseCrudMapper<ButtonEntity> {

}
