package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志材料机械验收维护保养检定明细表服务接口
 *
 */
public interface IPersonMaterialService  extends IBaseService<PersonMaterialEntity> {

}
