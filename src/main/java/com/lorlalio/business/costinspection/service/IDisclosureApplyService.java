package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.DisclosureApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 交底申请
 */
public interface IDisclosureApplyService extends IBaseService<DisclosureApplyEntity> {

}
