/*
 * MyBatis mapper for DesignChangeEntity records; it inherits all its CRUD operations from
 * BaseCrudMapper and adds none.
 */
package com.lorlalio.business.pro.change.mapper;

import com.lorlalio.business.pro.change.bean.DesignChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DesignChangeMapper extends BaseCrudMapper<DesignChangeEntity> {
}
