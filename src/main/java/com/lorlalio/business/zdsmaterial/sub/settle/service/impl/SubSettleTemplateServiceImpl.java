package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.mapper.SubSettleTemplateMapper;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleTemplateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubSettleTemplateServiceImpl
 * @Description 供应商结算清单服务接口实现类
 **/
@Service("subSettleTemplateService")
public class SubSettleTemplateServiceImpl extends BaseServiceImpl<SubSettleTemplateMapper, SubSettleTemplateEntity> implements ISubSettleTemplateService {
}
