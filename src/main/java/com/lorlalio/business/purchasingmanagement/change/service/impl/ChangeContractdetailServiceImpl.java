/*
 * Spring service bean named changeContractdetailService that binds ChangeContractdetailMapper and
 * its entity into BaseServiceImpl, so all its behaviour comes from that base class under the
 * IChangeContractdetailService contract.
 */
package com.lorlalio.business.purchasingmanagement.change.service.impl;

import com.lorlalio.business.purchasingmanagement.change.bean.ChangeContractdetailEntity;
import com.lorlalio.business.purchasingmanagement.change.mapper.ChangeContractdetailMapper;
import com.lorlalio.business.purchasingmanagement.change.service.IChangeContractdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeContractdetailService")
public class ChangeContractdetailServiceImpl extends BaseServiceImpl<ChangeContractdetailMapper, ChangeContractdetailEntity> implements IChangeContractdetailService {

}
