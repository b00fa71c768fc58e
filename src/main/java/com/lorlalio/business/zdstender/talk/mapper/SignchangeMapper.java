/*
 * Declares the MyBatis mapper for SignchangeEntity rows, adding no methods beyond those
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.SignchangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SignchangeMapper extends BaseCrudMapper<SignchangeEntity> {

}
