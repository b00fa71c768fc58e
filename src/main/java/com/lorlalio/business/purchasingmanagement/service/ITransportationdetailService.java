/*
 * Types IBaseService to TransportationdetailEntity and declares nothing further, so every
 * operation is inherited.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.TransportationdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransportationdetailService extends IBaseService<TransportationdetailEntity> {
}
