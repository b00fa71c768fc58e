/*
 * MyBatis mapper for SubpackageEntity rows; it adds nothing to the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.SubpackageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubpackageMapper extends BaseCrudMapper<SubpackageEntity> {
}
