/*
 * Service contract for OutPutEntity records on top of IBaseService, adding selectProject, which
 * returns an OutPutVO for a project id.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.OutPutEntity;
import com.lorlalio.business.pro.income.vo.OutPutVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutPutService extends IBaseService<OutPutEntity> {

    OutPutVO selectProject(Long projectId);
}
