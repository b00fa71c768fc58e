/*
 * Extends the generic CRUD service with two ways to change which housing fund rows are in force:
 * per person from passed rows, or for a whole social security department by name.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.RosterAccumulationFundEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRosterAccumulationFundService extends IBaseService<RosterAccumulationFundEntity> {

    /** 每人旧的启用公积金停用，传入的作为新的启用 */
    void updateAccumulationFund(List<RosterAccumulationFundEntity> entities);

    /** 该社保单位花名册人员的启用公积金停用 */
    void updateAccumulationFundState(String socialDepartmentName);
}
