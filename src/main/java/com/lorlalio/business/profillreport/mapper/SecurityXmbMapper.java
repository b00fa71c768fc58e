/*
 * Declares the MyBatis mapper for SecurityXmbEntity, taking every CRUD statement from
 * BaseCrudMapper and adding none.
 */
package com.lorlalio.business.profillreport.mapper;

import com.lorlalio.business.profillreport.bean.SecurityXmbEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SecurityXmbMapper extends BaseCrudMapper<SecurityXmbEntity> {
}
