/*
 * MyBatis mapper for SealDistoryEntity rows; @Mapper lets scanning register it, and every query
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.seal.mapper;

import com.lorlalio.business.seal.bean.SealDistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealDistoryMapper extends BaseCrudMapper<SealDistoryEntity> {

}
