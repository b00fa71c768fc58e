package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.TeamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 劳务队支付计划 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TeamMapper extends BaseCrudMapper<TeamEntity> {

}
