/*
 * MyBatis mapper for AppAuthConfigEntity; every CRUD method is inherited from BaseCrudMapper.
 */
package com.lorlalio.busness.cefoc.asip.mapper;

import com.lorlalio.business.cefoc.asip.bean.AppAuthConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppAuthReqParamMapper extends BaseCrudMapper<AppAuthConfigEntity> {

}
