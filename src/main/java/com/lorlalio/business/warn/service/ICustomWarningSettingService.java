/*
 * Service contract for custom warning settings. It offers two paged WarningVO listings, one by
 * page number, size and category and one by a generic QueryParam, along with detail, save and
 * batch state operations.
 */
package com.lorlalio.business.warn.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预警信息 服务类
 */
public interface ICustomWarningSettingService extends IBaseService<CustomWarnSettingEntity> {
	IPage<WarningVO> pageList(Integer pageNum, Integer pageSize, Long categoryId);

	IPage<WarningVO> pageList(QueryParam param);

	WarningVO detail(Long warnId);

	void saveWarnSetting(WarningVO vo);

	/**
	 * Takes state first and warnIds second, opposite to the mapper's updateStateBatch, so the
	 * arguments must be swapped when delegating.
	 */
	void updateStateBatch(Integer state, List<Long> warnIds);
}
