package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.EntrustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设计委托
 */
public interface IEntrustService extends IBaseService<EntrustEntity> {

}
