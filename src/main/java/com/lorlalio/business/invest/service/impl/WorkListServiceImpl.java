/*
 * Registers workListService as the data-access service for work list entities over WorkListMapper,
 * entirely inherited from BaseServiceImpl.
 */
package com.lorlalio.business.invest.service.impl;

import com.lorlalio.business.invest.bean.WorkListEntity;
import com.lorlalio.business.invest.mapper.WorkListMapper;
import com.lorlalio.business.invest.service.IWorkListService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workListService")
public class WorkListServiceImpl extends BaseServiceImpl<WorkListMapper, WorkListEntity> implements IWorkListService {

}
