package com.lorlalio.business.QRCode.service.impl;

import com.lorlalio.business.QRCode.bean.QrCodeEntity;
import com.lorlalio.business.QRCode.mapper.QrCodeMapper;
import com.lorlalio.business.QRCode.service.IQrCodeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 二维码申请编制服务实现类， 服务于业务单据
 */
@Service("qrCodeService")
public class QrCodeServiceImpl extends BaseServiceImpl<QrCodeMapper, QrCodeEntity> implements IQrCodeService {

}
