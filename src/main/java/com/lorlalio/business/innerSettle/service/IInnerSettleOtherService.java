/*
 * Service contract for InnerSettleOtherEntity; it declares nothing beyond what IBaseService
 * already requires.
 */
package com.lorlalio.business.innerSettle.service;

import com.lorlalio.business.innerSettle.bean.InnerSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInnerSettleOtherService extends IBaseService<InnerSettleOtherEntity> {

}
