/*
 * MyBatis mapper for SafeEduSubEntity that declares nothing itself, so all its queries come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.safe.mapper;

import com.lorlalio.business.safe.bean.SafeEduSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SafeEduSubMapper extends BaseCrudMapper<SafeEduSubEntity> {

}
