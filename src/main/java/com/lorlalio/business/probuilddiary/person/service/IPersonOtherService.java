package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志其他明细表服务接口
 *
 */
public interface IPersonOtherService  extends IBaseService<PersonOtherEntity> {

}
