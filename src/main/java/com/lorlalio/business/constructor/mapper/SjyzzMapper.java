/*
 * MyBatis mapper for SjyzzEntity rows; every method is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SjyzzMapper extends BaseCrudMapper<SjyzzEntity> {

}
