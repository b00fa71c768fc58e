package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.ReceptionEntity;
import com.lorlalio.business.bid.mapper.ReceptionMapper;
import com.lorlalio.business.bid.service.IReceptionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: ReceptionServiceImpl
 * @Description:;服务实现类
 */
@Service("receptionService")
public class ReceptionServiceImpl extends BaseServiceImpl<ReceptionMapper, ReceptionEntity> implements IReceptionService {
}
