/*
 * Declares the change detail service with only the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {
}
