/*
 * Spring bean "resultService" that binds ResultEntity to ResultMapper through BaseServiceImpl.
 * ResultBpmServiceImpl uses it through IResultService to select and save result bills.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ResultEntity;
import com.lorlalio.business.procurement.perform.mapper.ResultMapper;
import com.lorlalio.business.procurement.perform.service.IResultService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("resultService")
public class ResultServiceImpl extends BaseServiceImpl<ResultMapper, ResultEntity> implements IResultService {
}
