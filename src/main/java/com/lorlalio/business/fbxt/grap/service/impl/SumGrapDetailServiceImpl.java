package com.lorlalio.business.fbxt.grap.service.impl;

import com.lorlalio.business.fbxt.grap.bean.SumGrapDetailEntity;
import com.lorlalio.business.fbxt.grap.mapper.SumGrapDetailMapper;
import com.lorlalio.business.fbxt.grap.service.ISumGrapDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 实际指令汇总明细
 */
@Service("sumGrapDetailService")
public class SumGrapDetailServiceImpl extends BaseServiceImpl<SumGrapDetailMapper, SumGrapDetailEntity> implements ISumGrapDetailService {

}
