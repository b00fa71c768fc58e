/*
 * Registers a MyBatis mapper for SignchangeFileEntity, relying entirely on the operations that
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.SignchangeFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SignchangeFileMapper extends BaseCrudMapper<SignchangeFileEntity> {

}
