/*
 * Extends IBaseService for TransporterpaymentdetailEntity with an empty body; every call it offers
 * is inherited.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransporterpaymentdetailService extends IBaseService<TransporterpaymentdetailEntity> {
}
