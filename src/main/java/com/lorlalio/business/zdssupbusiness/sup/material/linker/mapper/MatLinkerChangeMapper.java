/*
 * Registers a MyBatis mapper for linker change entities, taking all its CRUD operations from
 * BaseCrudMapper with no custom queries.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatLinkerChangeMapper extends BaseCrudMapper<MatLinkerChangeEntity> {
}
