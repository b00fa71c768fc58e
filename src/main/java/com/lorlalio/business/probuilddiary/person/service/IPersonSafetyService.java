package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonSafetyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志安全生产文明施工明细表服务接口
 *
 */
public interface IPersonSafetyService  extends IBaseService<PersonSafetyEntity> {

}
