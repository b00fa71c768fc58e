/*
 * MyBatis mapper for custom warning setting rows. On top of the inherited CRUD methods it adds a
 * count and a paged list, both filtered by category and tenant and returning WarningVO, plus a
 * per-tenant lookup of one warning.
 */
package com.lorlalio.business.warn.mapper;

import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CustomWarningSettingMapper extends BaseCrudMapper<CustomWarnSettingEntity> {
	Integer count(@Param("categoryId") Long categoryId, @Param("tenantId") Long tenantId);

	List<WarningVO> pageList(@Param("categoryId") Long categoryId, @Param("startLine") int startLine, @Param("pageSize") Integer pageSize, @Param("tenantId") Long tenantId);

	WarningVO getOneByWarnId(@Param("warnId") Long warnId, @Param("tenantId") Long tenantId);

	/**
	 * Takes the warning ids first and the state second, the reverse of the service method that
	 * shares this name.
	 */
	void updateStateBatch(@Param("warnIds") List<Long> warnIds, @Param("state") Integer state);
}
