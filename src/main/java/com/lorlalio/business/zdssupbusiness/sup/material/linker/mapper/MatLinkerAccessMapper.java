/*
 * Registers a MyBatis mapper for linker access entities, taking all its CRUD operations from
 * BaseCrudMapper with no custom queries.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatLinkerAccessMapper extends BaseCrudMapper<MatLinkerAccessEntity> {
}
