package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 电子签章管理_预览上传后关联数据 服务类
 *
 *
 */
public interface ISignMgrPreviewService extends IBaseService<SignMgrPreviewEntity> {

}
