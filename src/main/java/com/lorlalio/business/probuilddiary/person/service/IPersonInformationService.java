package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonInformationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志信息明细表服务接口
 *
 */
public interface IPersonInformationService  extends IBaseService<PersonInformationEntity> {

}
