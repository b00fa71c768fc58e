package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 调整变更历史信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployChangeHisMapper extends BaseCrudMapper<DeployChangeHisEntity> {

}
