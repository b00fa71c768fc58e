package com.lorlalio.business.probuilddiary.person.service;

import com.lorlalio.business.probuilddiary.person.bean.PersonExamineEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人日志施工验收检查实验内容明细表服务接口
 *
 */
public interface IPersonExamineService  extends IBaseService<PersonExamineEntity> {

}
