/*
 * MyBatis mapper for AppRespEntity that declares no statements; all its queries come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cefoc.asip.mapper;

import com.lorlalio.business.cefoc.asip.bean.AppRespEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppRespMapper extends BaseCrudMapper<AppRespEntity> {

}
