package com.lorlalio.business.fbxt.grap.service;

import com.lorlalio.business.fbxt.grap.bean.SumGrapDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 实际指令汇总明细
 */
public interface ISumGrapDetailService extends IBaseService<SumGrapDetailEntity> {

}
