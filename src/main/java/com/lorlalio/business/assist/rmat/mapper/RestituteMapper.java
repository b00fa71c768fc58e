package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备退场确认Mapper接口
 * @Description: 大临设施设备退场确认的Mapper接口
 */
@Mapper
public interface RestituteMapper extends BaseCrudMapper<RestituteEntity> {

}
