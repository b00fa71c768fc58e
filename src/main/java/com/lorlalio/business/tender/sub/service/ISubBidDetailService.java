package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包评标明细服务类
 *
 */
public interface ISubBidDetailService extends IBaseService<SubBidDetailEntity> {

}
