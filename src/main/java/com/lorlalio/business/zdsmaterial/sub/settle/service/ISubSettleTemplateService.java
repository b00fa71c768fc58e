package com.lorlalio.business.zdsmaterial.sub.settle.service;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ISubSettleTemplateService
 * @Description 供应商结算清单服务接口
 **/
public interface ISubSettleTemplateService extends IBaseService<SubSettleTemplateEntity> {
}
