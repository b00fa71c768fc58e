package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawReceiveuserEntity;
import com.lorlalio.business.dc.mapper.DcDrawReceiveuserMapper;
import com.lorlalio.business.dc.service.IDcDrawReceiveuserService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 图纸签收 服务实现类
 * </p>
 *
 */
@Service("dcDrawReceiveuserService")
public class DcDrawReceiveuserServiceImpl extends BaseServiceImpl<DcDrawReceiveuserMapper, DcDrawReceiveuserEntity> implements IDcDrawReceiveuserService {

}
