/*
 * Spring service for sporadic salary payment records. BaseServiceImpl, bound to
 * PaySporadicSalaryMapper and PaySporadicSalaryEntity, supplies the generic operations, and this
 * class adds one query on top.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicSalaryEntity;
import com.lorlalio.business.finance.mapper.PaySporadicSalaryMapper;
import com.lorlalio.business.finance.service.IPaySporadicSalaryService;
import com.lorlalio.business.finance.vo.PaySporadicSalaryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paySporadicSalaryService")
public class PaySporadicSalaryServiceImpl extends BaseServiceImpl<PaySporadicSalaryMapper, PaySporadicSalaryEntity> implements IPaySporadicSalaryService {

	/**
	 * Passes the salary id list unchanged to the mapper query and returns its rows as
	 * PaySporadicSalaryVO objects.
	 */
	@Override
	public List<PaySporadicSalaryVO> querySalaryAlreadyApplyMny(List<Long> salaryIds) {

		return baseMapper.querySalaryAlreadyApplyMny(salaryIds);
	}
}
