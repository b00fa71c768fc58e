/*
 * Spring service bean named changePurchasecontractService that binds ChangePurchasecontractMapper
 * and its entity into BaseServiceImpl, so all its behaviour comes from that base class under the
 * IChangePurchasecontractService contract.
 */
package com.lorlalio.business.purchasingmanagement.change.service.impl;

import com.lorlalio.business.purchasingmanagement.change.bean.ChangePurchasecontractEntity;
import com.lorlalio.business.purchasingmanagement.change.mapper.ChangePurchasecontractMapper;
import com.lorlalio.business.purchasingmanagement.change.service.IChangePurchasecontractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePurchasecontractService")
public class ChangePurchasecontractServiceImpl extends BaseServiceImpl<ChangePurchasecontractMapper, ChangePurchasecontractEntity> implements IChangePurchasecontractService {

}
