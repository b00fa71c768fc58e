package com.lorlalio.business.outputvalcount.service;

import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterCommunicationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目每日信息填报子表服务
 */
public interface IProjectInfoRegisterCommunicationService extends IBaseService<ProjectInfoRegisterCommunicationEntity> {
}
