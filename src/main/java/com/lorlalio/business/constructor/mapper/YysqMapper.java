/*
 * MyBatis mapper for YysqEntity seal application rows, with only the inherited CRUD methods.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.YysqEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface YysqMapper extends BaseCrudMapper<YysqEntity> {

}
