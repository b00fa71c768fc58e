/*
 * Declares the receive-receipt service as the IBaseService template over ReceiveReceiptEntity,
 * with nothing added.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.ReceiveReceiptEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceiveReceiptService extends IBaseService<ReceiveReceiptEntity> {
}
