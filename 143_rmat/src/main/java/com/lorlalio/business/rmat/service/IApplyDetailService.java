package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料计划申请单子表接口
 *
 */
public interface IApplyDetailService extends IBaseService<ApplyDetailEntity> {

}
