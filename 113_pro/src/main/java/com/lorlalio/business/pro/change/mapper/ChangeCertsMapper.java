/*
 * Declares the MyBatis mapper for ChangeCertsEntity, taking its operations from BaseCrudMapper and
 * adding no methods of its own.
 */
package com.lorlalio.business.pro.change.mapper;

import com.lorlalio.business.pro.change.bean.ChangeCertsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeCertsMapper extends BaseCrudMapper<ChangeCertsEntity> {

}
