package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更记录
 */
public interface IProsubNoticeChangeService extends IBaseService<ProsubNoticeChangeEntity> {

}
