package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.mapper.SignMgrPreviewMapper;
import com.lorlalio.business.signaturemanage.service.ISignMgrPreviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 电子签章管理_签章预览 服务实现类
 */
@Service("signMgrPreviewService")
public class SignMgrPreviewServiceImpl extends BaseServiceImpl<SignMgrPreviewMapper, SignMgrPreviewEntity> implements ISignMgrPreviewService {

}
