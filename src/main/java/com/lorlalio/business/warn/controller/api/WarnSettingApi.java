/*
 * Serves one GET endpoint that returns the custom warning settings attached to a main warning id.
 * The settings are read through the custom-setting service, mapped from entities to VOs, and
 * wrapped in a success response.
 */
package com.lorlalio.business.warn.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/warnSetting/")
public class WarnSettingApi {
	@Autowired
	private ICustomWarningSettingService customWarningSettingService;

	@GetMapping(value="no_auth/getCustomWarnListByWarnId")
	public CommonResponse<List<CustomWarnSettingVO>> getCustomWarnListByWarnId(@RequestParam("warnId") Long warnId){
		// Starting with an empty list means a warn id with no matching rows still gives a success
		// response carrying an empty list, not null.
		List<CustomWarnSettingVO> data = new ArrayList<>();
		QueryWrapper<CustomWarnSettingEntity> query = new QueryWrapper<>();
		// The two eq conditions are ANDed, so only rows with dr equal to 0 and main_warning_id
		// equal to warnId are returned.
		query.eq("dr",0);
		query.eq("main_warning_id",warnId);
		List<CustomWarnSettingEntity> list = customWarningSettingService.list(query);
		// Mapping runs only for a non-empty result. Otherwise the empty list from above is
		// returned unchanged.
		if(CollectionUtils.isNotEmpty(list))data = BeanMapper.mapList(list,CustomWarnSettingVO.class);
		return CommonResponse.success(data);
	}

}
