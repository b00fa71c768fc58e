/*
 * Spring bean "resultDetailService" that binds ResultDetailEntity to ResultDetailMapper through
 * BaseServiceImpl. It adds no members, so its data access is whatever BaseServiceImpl and
 * IResultDetailService provide.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ResultDetailEntity;
import com.lorlalio.business.procurement.perform.mapper.ResultDetailMapper;
import com.lorlalio.business.procurement.perform.service.IResultDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("resultDetailService")
public class ResultDetailServiceImpl extends BaseServiceImpl<ResultDetailMapper, ResultDetailEntity> implements IResultDetailService {
}
