/*
 * Extends the generic CRUD service with two ways to change which social insurance rows are in
 * force: per person from passed rows, or for a whole department by name.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.RosterSocialSecurityEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRosterSocialSecurityService extends IBaseService<RosterSocialSecurityEntity> {

    /** 每人旧的启用社保停用，传入的作为新的启用 */
    void updateSocialSecurity(List<RosterSocialSecurityEntity> rosterSocialSecurityEntitys);

    /** 该社保单位花名册人员的启用社保停用 */
    void updateSocialSecurityState(String departmentName);
}
