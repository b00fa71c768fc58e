package com.lorlalio.business.inother.service.impl;

import com.lorlalio.business.inother.bean.OtherSupplementDetailEntity;
import com.lorlalio.business.inother.mapper.OtherSupplementDetailMapper;
import com.lorlalio.business.inother.service.IOtherSupplementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * 合同补充协议明细
 * </p>

 */
@Service("otherSupplementDetailService")
public class OtherSupplementDetailServiceImpl extends BaseServiceImpl<OtherSupplementDetailMapper, OtherSupplementDetailEntity> implements IOtherSupplementDetailService {

}
