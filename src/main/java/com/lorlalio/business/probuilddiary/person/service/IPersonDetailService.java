package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志劳务用工明细表服务接口
 *
 */
public interface IPersonDetailService  extends IBaseService<PersonDetailEntity> {

}
