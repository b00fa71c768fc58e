/*
 * MyBatis mapper for SjyhtEntity contract rows; every method is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.SjyhtEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SjyhtMapper extends BaseCrudMapper<SjyhtEntity> {

}
