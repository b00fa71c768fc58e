package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.CompositiveCoefficientEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 综合系数管理 服务类
 */
public interface ICompositiveCoefficientService extends IBaseService<CompositiveCoefficientEntity> {
}
