/*
 * MyBatis mapper for ExitDetailEntity rows. Every method it has comes from BaseCrudMapper.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.ExitDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExitDetailMapper extends BaseCrudMapper<ExitDetailEntity> {
}
