/*
 * MyBatis mapper for OddInfoEntity; it adds nothing and takes every operation from BaseCrudMapper.
 */
package com.lorlalio.business.fbxt.odd.mapper;

import com.lorlalio.business.fbxt.odd.bean.OddInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OddInfoMapper extends BaseCrudMapper<OddInfoEntity> {

}
