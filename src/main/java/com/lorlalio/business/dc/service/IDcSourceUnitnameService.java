package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcSourceUnitnameEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 资料单位表实体
 */
public interface IDcSourceUnitnameService extends IBaseService<DcSourceUnitnameEntity> {
}
