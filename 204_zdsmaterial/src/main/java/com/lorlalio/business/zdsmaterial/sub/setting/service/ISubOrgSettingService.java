/*
 * Service contract for SubOrgSettingEntity that adds nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.service;

import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubOrgSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubOrgSettingService extends IBaseService<SubOrgSettingEntity> {

}
