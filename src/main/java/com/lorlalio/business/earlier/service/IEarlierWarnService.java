/*
 * Service contract for EarlierWarnEntity that declares nothing beyond what IBaseService provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierWarnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierWarnService extends IBaseService<EarlierWarnEntity> {

}
