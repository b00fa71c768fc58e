package com.lorlalio.business.costinspection.service;

import com.lorlalio.business.costinspection.bean.DisclosureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 交底
 */
public interface IDisclosureService extends IBaseService<DisclosureEntity> {

}
