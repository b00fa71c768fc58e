package com.lorlalio.business.center.mapper;

import com.lorlalio.business.center.bean.EarlyWarnTaskRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName EarlyWarnTaskRelationMapper
 * @Description 预警任务关系表 Mapper接口
 */
@Mapper
public interface EarlyWarnTaskRelationMapper extends BaseCrudMapper<EarlyWarnTaskRelationEntity> {

}
