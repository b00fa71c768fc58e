package com.lorlalio.business.center.mapper;

import com.lorlalio.business.center.bean.EarlyWarnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EarlyWarnMapper
 * @Description 预警表 Mapper接口
 */
@Mapper
public interface EarlyWarnMapper extends BaseCrudMapper<EarlyWarnEntity> {

}
