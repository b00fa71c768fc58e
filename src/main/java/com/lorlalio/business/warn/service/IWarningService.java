/*
 * Service contract for warning records that covers saving, detail lookup, bulk delete, listing and
 * batch state change on top of the base CRUD service.
 */
package com.lorlalio.business.warn.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预警信息 服务类
 */
public interface IWarningService extends IBaseService<WarningEntity> {

    /**
     * Save and delete report their outcome as a CommonResponse of String, so callers must inspect
     * the response rather than rely on exceptions.
     */
    CommonResponse<String> saveOrUpdate(WarningVO warningVo, boolean isSystemDefault);
    CommonResponse<String> saveOrUpdateCus(WarningVO warningVo);

	WarningVO queryDetail(Long id);

    CommonResponse<String> delete(List<Long> ids);

	/**
	 * Both paged and unpaged results come back as an IPage, chosen through the isPage flag.
	 */
	IPage<WarningVO> pageList(QueryParam param, boolean isPage);

	/**
	 * Takes the warning ids before the state, the reverse of
	 * ICustomWarningSettingService.updateStateBatch.
	 */
	void updateStateBatch(List<Long> warnIds, Integer state);
}
