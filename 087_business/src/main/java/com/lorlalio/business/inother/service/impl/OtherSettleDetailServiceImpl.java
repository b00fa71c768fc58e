package com.lorlalio.business.inother.service.impl;

import com.lorlalio.business.inother.bean.OtherSettleDetailEntity;
import com.lorlalio.business.inother.mapper.OtherSettleDetailMapper;
import com.lorlalio.business.inother.service.IOtherSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * 其他收入合同结算明细
 * </p>

 */
@Service("otherSettleDetailService")
public class OtherSettleDetailServiceImpl extends BaseServiceImpl<OtherSettleDetailMapper, OtherSettleDetailEntity> implements IOtherSettleDetailService {

}
