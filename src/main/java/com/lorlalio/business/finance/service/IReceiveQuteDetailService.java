/*
 * Declares the receive quote-detail service as the IBaseService template over
 * ReceiveQuteDetailEntity, with nothing added.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceiveQuteDetailService extends IBaseService<ReceiveQuteDetailEntity> {
}
