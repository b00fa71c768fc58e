/*
 * Service contract for WeighbillImgEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.weigh.weighbill.service;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillImgEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeighbillImgService extends IBaseService<WeighbillImgEntity> {
}
