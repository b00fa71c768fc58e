package com.lorlalio.business.zdssupbusiness.sub.settle.service;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ISubSettleFileService
 * @Descrpition 分包结算附件Service interface
 */
public interface ISubSettleFileService extends IBaseService<SubSettleFileEntity> {
}
