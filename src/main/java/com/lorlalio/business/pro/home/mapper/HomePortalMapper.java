/*
 * MyBatis mapper typed on the generic BaseEntity; it adds no queries beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.home.mapper;

import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HomePortalMapper extends BaseCrudMapper<BaseEntity> {

}
