/*
 * Declares data access for ReleaseUnitSettingsEntity through IBaseService and adds one lookup that
 * takes a setting type and returns a ConcurrentMap of string keys to string values.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.ReleaseUnitSettingsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.concurrent.ConcurrentMap;

public interface ReleaseUnitSettingsDao extends IBaseService<ReleaseUnitSettingsEntity> {
    ConcurrentMap<String, String> getMapByTypeAndOrgId(String settingType);
}
