package com.lorlalio.business.zds.archive.service;

import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubTypeManagerService extends IBaseService<SubTypeManagerEntity> {

    /**
     * The approvers set for the given sub types.
     */
    List<SubTypeManagerEntity> getAllBySubTypeIds(List<Long> subTypeIds);
}
