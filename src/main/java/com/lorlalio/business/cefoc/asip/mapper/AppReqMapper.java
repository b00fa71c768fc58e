/*
 * MyBatis mapper for AppReqEntity that declares no statements; all its queries come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cefoc.asip.mapper;

import com.lorlalio.business.cefoc.asip.bean.AppReqEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppReqMapper extends BaseCrudMapper<AppReqEntity> {

}
