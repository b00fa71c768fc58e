package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.business.pro.income.mapper.CompositiveCoefficientMapper;
import com.lorlalio.business.pro.income.service.ICompositiveCoefficientService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 综合系数管理 服务实现类
 */
@Service("compositiveCoefficientService")
public class CompositiveCoefficientServiceImpl extends BaseServiceImpl<CompositiveCoefficientMapper, CompositiveCoefficientEntity> implements ICompositiveCoefficientService {
}
