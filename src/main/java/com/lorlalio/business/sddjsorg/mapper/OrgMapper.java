/*
 * MyBatis mapper for OrgEntity, whose CRUD methods all come from BaseCrudMapper.
 */
package com.lorlalio.business.sddjsorg.mapper;

import com.lorlalio.business.sddjsorg.bean.OrgEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrgMapper extends BaseCrudMapper<OrgEntity> {

}
