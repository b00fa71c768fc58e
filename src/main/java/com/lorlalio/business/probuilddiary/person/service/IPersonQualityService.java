package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonQualityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志质量通报或处罚单明细表服务接口
 *
 */
public interface IPersonQualityService  extends IBaseService<PersonQualityEntity> {

}
