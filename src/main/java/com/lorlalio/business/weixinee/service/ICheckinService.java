/*
 * Service contract for CheckinEntity that only inherits IBaseService's generic operations.
 */
package com.lorlalio.business.weixinee.service;

import com.lorlalio.business.weixinee.bean.CheckinEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckinService extends IBaseService<CheckinEntity> {

}
