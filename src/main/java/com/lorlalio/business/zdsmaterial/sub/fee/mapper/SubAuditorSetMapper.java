/*
 * MyBatis mapper for auditor setting headers, with only the CRUD inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubAuditorSetMapper extends BaseCrudMapper<SubAuditorSetEntity> {

}
