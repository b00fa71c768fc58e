/*
 * Spring service for PurchaseContractFeeEntity rows. It inherits the generic CRUD of
 * BaseServiceImpl and adds a bulk delete of the fee rows tied to one contract, run directly
 * through the injected mapper.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.rmat.bean.PurchaseContractFeeEntity;
import com.lorlalio.business.rmat.mapper.PurchaseContractFeeMapper;
import com.lorlalio.business.rmat.service.IPurchaseContractFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同费用项 服务实现类
 *
 */
@Service("PurchaseContractFeeService")
public class PurchaseContractFeeServiceImpl extends BaseServiceImpl<PurchaseContractFeeMapper, PurchaseContractFeeEntity> implements IPurchaseContractFeeService {

	@Autowired
	private PurchaseContractFeeMapper purchaseCostMapper;

	@Override
	public void deleteByContractId(Long id) {
		QueryWrapper<PurchaseContractFeeEntity> deleteWrapper = new QueryWrapper<>();
		// The filter uses the raw column name contract_id, so a rename of that column goes
		// unnoticed at compile time. The count returned by delete is discarded, so a contract with
		// no fee rows passes silently.
		deleteWrapper.eq("contract_id", id);
		purchaseCostMapper.delete(deleteWrapper);
	}
}
