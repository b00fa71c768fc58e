package com.lorlalio.business.fbxt.grap.service;

import com.lorlalio.business.fbxt.grap.bean.GrapDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 模拟清单计量明细
 */
public interface IGrapDetailService extends IBaseService<GrapDetailEntity> {

}
