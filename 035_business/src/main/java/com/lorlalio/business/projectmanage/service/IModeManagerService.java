/*
 * Service contract for ModeManagerEntity; callers get only what IBaseService declares for that
 * entity type.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ModeManagerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IModeManagerService extends IBaseService<ModeManagerEntity> {

}
