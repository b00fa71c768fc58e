/*
 * Service contract for ProcessEntity that adds to the base service one lookup returning a
 * project's records grouped by bill name.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.LinkedHashMap;
import java.util.List;

public interface IProcessService extends IBaseService<ProcessEntity> {

    LinkedHashMap<String, List<ProcessEntity>> queryProcess(Long projectId);

}
