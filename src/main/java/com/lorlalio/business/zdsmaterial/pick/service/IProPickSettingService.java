package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.vo.ProPickSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * Pick-setting service; reads and saves return a CommonResponse, but the contract id lookup
 * returns a bare list.
 */
public interface IProPickSettingService extends IBaseService<ProPickSettingEntity> {

    CommonResponse<ProPickSettingVO> settingByProjectId(Long projectId);

    CommonResponse<ProPickSettingVO> saveOrUpdate(ProPickSettingVO settingVO);

    List<Long> queryContractIds(Map<String, Object> map);
}
