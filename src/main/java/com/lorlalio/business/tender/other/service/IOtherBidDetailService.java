package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 开标记录明细 服务类
 * </p>
 *
 */
public interface IOtherBidDetailService extends IBaseService<OtherBidDetailEntity> {

}
