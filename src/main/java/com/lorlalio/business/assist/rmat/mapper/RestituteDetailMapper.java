package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临退场设施设备Mapper接口
 * @Description: 大临退场设施设备的Mapper接口
 */
@Mapper
public interface RestituteDetailMapper extends BaseCrudMapper<RestituteDetailEntity> {

}
