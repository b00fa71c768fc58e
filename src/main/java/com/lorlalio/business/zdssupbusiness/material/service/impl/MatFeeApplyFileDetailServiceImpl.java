package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatFeeApplyFileDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatFeeApplyFileDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: MatFeeApplyFileDetailServiceImpl
 * @Description: 采购费用结算附件子表服务实现类
 */
@Service("matFeeApplyFileDetailService")
public class MatFeeApplyFileDetailServiceImpl extends BaseServiceImpl<MatFeeApplyFileDetailMapper, MatFeeApplyFileDetailEntity> implements IMatFeeApplyFileDetailService {


}
