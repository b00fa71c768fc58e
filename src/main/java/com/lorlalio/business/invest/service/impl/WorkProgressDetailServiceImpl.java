/*
 * Gives work progress detail entities their data-access service. BaseServiceImpl supplies all
 * behaviour over WorkProgressDetailMapper, and this class adds nothing under the name
 * workProgressDetailService.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.WorkProgressDetailEntity;
import com.lorlalio.business.invest.mapper.WorkProgressDetailMapper;
import com.lorlalio.business.invest.service.IWorkProgressDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workProgressDetailService")
public class WorkProgressDetailServiceImpl extends BaseServiceImpl<WorkProgressDetailMapper, WorkProgressDetailEntity> implements IWorkProgressDetailService {

}
