package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.WeighDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Transform rates of materials per org.
 */
public interface IWeighDetailService extends IBaseService<WeighDetailEntity> {
}
