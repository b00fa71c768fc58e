package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 调整变更信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployChangeMapper extends BaseCrudMapper<DeployChangeEntity> {

}
