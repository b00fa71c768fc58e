/*
 * Provides the persistence service for ContractReviewDetailEntity, inheriting all of its behaviour
 * from BaseServiceImpl bound to ContractReviewDetailMapper and adding no members of its own.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractReviewDetailEntity;
import com.lorlalio.business.pro.income.mapper.ContractReviewDetailMapper;
import com.lorlalio.business.pro.income.service.IContractReviewDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractReviewDetailService")
public class ContractReviewDetailServiceImpl extends BaseServiceImpl<ContractReviewDetailMapper, ContractReviewDetailEntity> implements IContractReviewDetailService {

}
