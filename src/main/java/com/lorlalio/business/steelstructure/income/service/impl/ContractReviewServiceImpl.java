/*
 * Spring service bean for contract review records with no code of its own; every read and write
 * goes through the methods inherited from BaseServiceImpl, typed with ContractReviewMapper and
 * ContractReviewEntity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractReviewMapper;
import com.lorlalio.business.steelstructure.income.service.IContractReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractReviewService")
public class ContractReviewServiceImpl extends BaseServiceImpl<ContractReviewMapper, ContractReviewEntity> implements IContractReviewService {
}
