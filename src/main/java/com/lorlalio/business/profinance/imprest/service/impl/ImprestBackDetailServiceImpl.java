/*
 * Repayment detail service: generic CRUD comes from BaseServiceImpl, and the by-application query
 * passes straight through to the mapper.
 */
package com.lorlalio.business.profinance.imprest.service.impl;

import com.lorlalio.business.profinance.imprest.bean.ImprestBackDetailEntity;
import com.lorlalio.business.profinance.imprest.mapper.ImprestBackDetailMapper;
import com.lorlalio.business.profinance.imprest.service.IImprestBackDetailService;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
*
* 还款明细 服务接口实现类
*
*/
@Service("imprestBackDetailService")
public class ImprestBackDetailServiceImpl extends BaseServiceImpl<ImprestBackDetailMapper, ImprestBackDetailEntity> implements IImprestBackDetailService {

	@Override
	public List<ImprestBackDetailVO> queryListByApply(Long sourceId) {
		// Returns whatever the mapper's SQL yields for sourceId, with no filtering or mapping
		// here. ImprestApplyServiceImpl gets its sums through getOne with a QueryWrapper instead.
		return baseMapper.queryListByApply(sourceId);
	}
}
