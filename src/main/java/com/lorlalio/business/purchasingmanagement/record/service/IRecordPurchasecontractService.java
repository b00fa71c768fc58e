/*
 * Service contract for RecordPurchasecontractEntity that inherits every operation from
 * IBaseService and adds none.
 */
package com.lorlalio.business.purchasingmanagement.record.service;

import com.lorlalio.business.purchasingmanagement.record.bean.RecordPurchasecontractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchasecontractService extends IBaseService<RecordPurchasecontractEntity> {
}
