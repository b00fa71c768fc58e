package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商补场为特殊物资-随售明细
 */
public interface IProsubTalkDetailService extends IBaseService<ProsubTalkDetailEntity> {

}
