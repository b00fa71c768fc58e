package com.lorlalio.business.QRCode.service;

import com.lorlalio.business.QRCode.bean.QrCodeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 二维码申请编制服务类， 服务于业务单据
 */
public interface IQrCodeService extends IBaseService<QrCodeEntity> {
}
