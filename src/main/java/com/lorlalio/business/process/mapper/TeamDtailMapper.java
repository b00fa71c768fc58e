package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.TeamDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 劳务队支付计划-劳务队款项支付 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TeamDtailMapper extends BaseCrudMapper<TeamDetailEntity> {

}
