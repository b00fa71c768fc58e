package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawapplyInfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawapplyInfoMapper;
import com.lorlalio.business.dc.service.IDcDrawapplyInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 图纸流程 服务实现类
 * </p>
 *
 */
@Service("dcDrawapplyInfoService")
public class DcDrawapplyInfoServiceImpl extends BaseServiceImpl<DcDrawapplyInfoMapper, DcDrawapplyInfoEntity> implements IDcDrawapplyInfoService {

}
