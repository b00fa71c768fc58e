package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 发布公告明细
 */
public interface IProsubNoticeDetailService extends IBaseService<ProsubNoticeDetailEntity> {

}
