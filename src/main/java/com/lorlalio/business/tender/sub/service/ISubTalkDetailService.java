package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包谈判明细服务类
 *
 */
public interface ISubTalkDetailService extends IBaseService<SubTalkDetailEntity> {

}
