/*
 * Registers workProgressService as the data-access service for work progress entities over
 * WorkProgressMapper, with all behaviour inherited from BaseServiceImpl.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.WorkProgressEntity;
import com.lorlalio.business.invest.mapper.WorkProgressMapper;
import com.lorlalio.business.invest.service.IWorkProgressService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workProgressService")
public class WorkProgressServiceImpl extends BaseServiceImpl<WorkProgressMapper, WorkProgressEntity> implements IWorkProgressService {

}
