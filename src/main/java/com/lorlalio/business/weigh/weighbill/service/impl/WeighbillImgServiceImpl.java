/*
 * Registers the generic base service for WeighbillImgEntity under the bean name
 * weighbillImgService, backed by WeighbillImgMapper. It declares no methods, so every operation
 * comes from BaseServiceImpl.
 */
package com.lorlalio.business.weigh.weighbill.service.impl;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillImgEntity;
import com.lorlalio.business.weigh.weighbill.mapper.WeighbillImgMapper;
import com.lorlalio.business.weigh.weighbill.service.IWeighbillImgService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("weighbillImgService")
public class WeighbillImgServiceImpl extends BaseServiceImpl<WeighbillImgMapper, WeighbillImgEntity> implements IWeighbillImgService {
}
