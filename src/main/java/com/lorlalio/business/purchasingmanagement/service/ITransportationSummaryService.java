/*
 * Service interface for TransportationSummaryEntity; it declares no members and exposes only what
 * IBaseService provides.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.TransportationSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransportationSummaryService extends IBaseService<TransportationSummaryEntity> {
}
