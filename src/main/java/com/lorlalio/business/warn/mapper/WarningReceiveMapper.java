/*
 * MyBatis mapper for warning receiver rows that extends the inherited CRUD methods with one
 * removal keyed by both tenant id and warning id.
 */
package com.lorlalio.business.warn.mapper;

import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预警接收人信息 mapper接口
 */
@Mapper
public interface WarningReceiveMapper extends BaseCrudMapper<WarningReceiveEntity> {
	void deleteByTenant(@Param("tenantId") Long tenantId, @Param("warnId")Long warnId);

}
