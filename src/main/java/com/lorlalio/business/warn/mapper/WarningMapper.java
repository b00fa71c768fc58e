/*
 * MyBatis mapper for warning rows that adds, to the inherited CRUD operations, one batch call
 * setting a single state on a list of warning ids.
 */
package com.lorlalio.business.warn.mapper;

import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 预警设置 mapper接口
 */
@Mapper
public interface WarningMapper extends BaseCrudMapper<WarningEntity> {
	void updateStateBatch(@Param("warnIds") List<Long> warnIds, @Param("state")Integer state);
}
