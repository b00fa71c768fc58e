package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 文件管理-专家评审意见
 */
public interface IProsubDocumentDetailService extends IBaseService<ProsubDocumentDetailEntity> {

}
