package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonScheduleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志工程进度数量明细表服务接口
 *
 */
public interface IPersonScheduleService  extends IBaseService<PersonScheduleEntity> {

}
