/*
 * Saves or updates labor flow rows in batches by passing the list and batch size, with a false
 * flag, to the base service's saveOrUpdateBatch.
 */
package com.lorlalio.business.promaterial.out.service.impl;

import com.lorlalio.business.promaterial.out.bean.PmLaborFlowEntity;
import com.lorlalio.business.promaterial.out.mapper.PmLaborFlowMapper;
import com.lorlalio.business.promaterial.out.service.IPmLaborFlowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("pmLaborFlowService")
public class PmLaborFlowServiceImpl extends BaseServiceImpl<PmLaborFlowMapper, PmLaborFlowEntity> implements IPmLaborFlowService {

	@Override
	public boolean saveOrUpdateBatchUptPMLaborInsuranceDetail(List<PmLaborFlowEntity> entityList,int batchSize) {
		// The result is exactly what the base service's saveOrUpdateBatch returns for these
		// arguments.
		return super.saveOrUpdateBatch(entityList,batchSize,false);
	}
}
