package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 调整布置信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployMapper extends BaseCrudMapper<DeployEntity> {

}
