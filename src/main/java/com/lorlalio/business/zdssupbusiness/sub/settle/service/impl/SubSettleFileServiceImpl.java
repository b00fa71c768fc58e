package com.lorlalio.business.zdssupbusiness.sub.settle.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.mapper.SubSettleFileMapper;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubSettleFileServiceImpl
 * @Descrpition 分包结算附件ServiceImpl
 */
@Service("subSettleFileService")
public class SubSettleFileServiceImpl extends BaseServiceImpl<SubSettleFileMapper, SubSettleFileEntity> implements ISubSettleFileService {
}
