package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchaseContractClauseService extends IBaseService<RecordPurchaseContractClauseEntity> {


}
