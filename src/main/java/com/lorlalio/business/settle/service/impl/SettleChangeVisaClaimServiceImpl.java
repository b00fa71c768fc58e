/*
 * Spring service, registered as settleChangeVisaClaimService, for SettleChangeVisaClaimEntity
 * records. It declares no methods of its own, so every data operation comes from BaseServiceImpl
 * working through SettleChangeVisaClaimMapper.
 */
package com.lorlalio.business.settle.service.impl;

import com.lorlalio.business.settle.bean.SettleChangeVisaClaimEntity;
import com.lorlalio.business.settle.mapper.SettleChangeVisaClaimMapper;
import com.lorlalio.business.settle.service.ISettleChangeVisaClaimService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleChangeVisaClaimService")
public class SettleChangeVisaClaimServiceImpl extends BaseServiceImpl<SettleChangeVisaClaimMapper, SettleChangeVisaClaimEntity> implements ISettleChangeVisaClaimService {

    @Autowired
    private SettleChangeVisaClaimMapper settleChangeVisaClaimMapper;
}
