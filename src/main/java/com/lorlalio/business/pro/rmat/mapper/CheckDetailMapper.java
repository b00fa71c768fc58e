/*
 * Registers with MyBatis the mapper for CheckDetailEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckDetailMapper extends BaseCrudMapper<CheckDetailEntity> {

}
