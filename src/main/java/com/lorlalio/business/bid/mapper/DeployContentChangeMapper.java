package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployContentChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 内容变更信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployContentChangeMapper extends BaseCrudMapper<DeployContentChangeEntity> {

}
