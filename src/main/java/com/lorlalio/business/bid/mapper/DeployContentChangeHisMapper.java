package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployContentChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 内容变更信息历史表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployContentChangeHisMapper extends BaseCrudMapper<DeployContentChangeHisEntity> {

}
