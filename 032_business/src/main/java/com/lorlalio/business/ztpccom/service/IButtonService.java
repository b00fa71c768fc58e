/*
 * Service contract for ButtonEntity; every operation is inherited from IBaseService.
 */
package com.lorlalio.business.ztpccom.service;

import com.lorlalio.business.ztpccom.bean.ButtonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IButtonService extends IBaseService<ButtonEntity> {

}
