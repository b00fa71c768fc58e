package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ProgressEntity;
import com.lorlalio.business.pro.income.mapper.ProgressMapper;
import com.lorlalio.business.pro.income.service.IProgressService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName ProgressServiceImpl
 */
@Service("progressService")
public class ProgressServiceImpl extends BaseServiceImpl<ProgressMapper, ProgressEntity> implements IProgressService {
}
