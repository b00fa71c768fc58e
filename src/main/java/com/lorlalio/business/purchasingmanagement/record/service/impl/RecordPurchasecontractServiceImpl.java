/*
 * Registers the Spring bean recordPurchasecontractService, which implements
 * IRecordPurchasecontractService purely through BaseServiceImpl over RecordPurchasecontractMapper.
 * It adds no methods, so any change in behaviour belongs in the base class or in new methods here.
 */
package com.lorlalio.business.purchasingmanagement.record.service.impl;

import com.lorlalio.business.purchasingmanagement.record.bean.RecordPurchasecontractEntity;
import com.lorlalio.business.purchasingmanagement.record.mapper.RecordPurchasecontractMapper;
import com.lorlalio.business.purchasingmanagement.record.service.IRecordPurchasecontractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("recordPurchasecontractService")
public class RecordPurchasecontractServiceImpl extends BaseServiceImpl<RecordPurchasecontractMapper, RecordPurchasecontractEntity> implements IRecordPurchasecontractService {

}
