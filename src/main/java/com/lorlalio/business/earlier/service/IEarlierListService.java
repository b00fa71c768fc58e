/*
 * Service contract for EarlierListEntity that declares nothing beyond what IBaseService provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierListEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierListService extends IBaseService<EarlierListEntity> {

}
