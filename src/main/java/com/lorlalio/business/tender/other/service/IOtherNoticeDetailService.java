package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料招标货物明细 服务类
 * </p>
 *
 */
public interface IOtherNoticeDetailService extends IBaseService<OtherNoticeDetailEntity> {

}
