/*
 * Service over WorkSpecializeEntity with one batch read by string source ids.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.WorkSpecializeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface IWorkSpecializeService extends IBaseService<WorkSpecializeEntity> {
    /**
     * The parameter is typed ArrayList, not List, so a caller holding another List type must copy
     * it first.
     */
    List<WorkSpecializeEntity> getAllBySourceIds(ArrayList<String> specializeIds);
}
