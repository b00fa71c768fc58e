/*
 * MyBatis mapper for DifferentEntity; it declares nothing of its own and inherits its queries from
 * BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.different.mapper;

import com.lorlalio.business.promaterial.different.bean.DifferentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DifferentMapper extends BaseCrudMapper<DifferentEntity> {

}
