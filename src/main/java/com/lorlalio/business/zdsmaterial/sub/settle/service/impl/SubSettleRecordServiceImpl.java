package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleRecordEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.mapper.SubSettleRecordMapper;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubSettleRecordServiceImpl
 * @Description 分包结算指令服务接口实现类
 **/
@Service("subSettleRecordService")
public class SubSettleRecordServiceImpl extends BaseServiceImpl<SubSettleRecordMapper, SubSettleRecordEntity> implements ISubSettleRecordService {
}
