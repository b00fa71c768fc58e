/*
 * Service over FeePackageEntity with one batch read by string source ids.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.FeePackageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

public interface IFeePackageService extends IBaseService<FeePackageEntity> {
    /**
     * Takes an ArrayList, not a List, so other list types must be copied first.
     */
    List<FeePackageEntity> getAllBySourceIds(ArrayList<String> sourceIds);
}
