/*
 * Registers a MyBatis mapper for AddsupEntity, relying entirely on the operations BaseCrudMapper
 * defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.AddsupEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AddsupMapper extends BaseCrudMapper<AddsupEntity> {

}
