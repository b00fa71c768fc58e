package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志使用机械类型明细表服务接口
 *
 */
public interface IPersonTypeService  extends IBaseService<PersonTypeEntity> {

}
