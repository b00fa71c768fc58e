/*
 * MyBatis mapper for RmatTalkEntity rows; every operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatTalkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatTalkMapper extends BaseCrudMapper<RmatTalkEntity> {
}
