package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购谈判过程明细 服务类
 * </p>
 *
 */
public interface IOtherTalkDetailService extends IBaseService<OtherTalkDetailEntity> {

}
