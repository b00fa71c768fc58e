package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招标-投标-清标明细
 */
public interface IProsubBidDetailService extends IBaseService<ProsubBidDetailEntity> {

}
