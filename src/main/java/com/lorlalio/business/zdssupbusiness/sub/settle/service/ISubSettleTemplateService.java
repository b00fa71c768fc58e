package com.lorlalio.business.zdssupbusiness.sub.settle.service;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ISubSettleTemplateService
 * @Descrpition 分包结算相关资料标准模板Service interface
 */
public interface ISubSettleTemplateService extends IBaseService<SubSettleTemplateEntity> {
}
