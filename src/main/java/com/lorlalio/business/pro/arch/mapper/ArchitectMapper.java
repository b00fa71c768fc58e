/*
 * MyBatis mapper for the architect rows. It adds no queries to the inherited CRUD ones.
 */
package com.lorlalio.business.pro.arch.mapper;

import com.lorlalio.business.pro.arch.bean.ArchitectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ArchitectMapper extends BaseCrudMapper<ArchitectEntity> {
}
