/*
 * Service contract for ProPickSettingEntity, extending the shared IBaseService with a contract-id
 * lookup.
 */
package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * Pick-setting service.
 */
public interface IProPickSettingService extends IBaseService<ProPickSettingEntity> {

    /**
     * Returns contract ids selected by the entries of the given filter map.
     */
    List<Long> queryContractIds(Map<String, Object> map);
}
