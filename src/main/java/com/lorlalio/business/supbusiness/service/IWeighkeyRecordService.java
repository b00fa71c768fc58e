/*
 * Service contract for weigh-key records with only the generic IBaseService operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.WeighkeyRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeighkeyRecordService extends IBaseService<WeighkeyRecordEntity> {
}
