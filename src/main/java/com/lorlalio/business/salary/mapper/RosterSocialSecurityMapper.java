/*
 * Bulk state switches on social insurance rows, changing enabled ('启用') rows to '停用' by roster
 * criteria.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterSocialSecurityEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * 社会保险Mapper接口
 *
 */
@Mapper
public interface RosterSocialSecurityMapper extends BaseCrudMapper<RosterSocialSecurityEntity> {

    /**
     * The subquery picks ID cards from not-deleted roster rows in the named social department.
     * Only enabled, not-deleted insurance rows for those cards are disabled.
     */
    @Update("update ejc_salary_roster_social_security set data_state = '停用' where data_state = '启用' and dr= 0 and id_card in (\n" +
            "select id_card from ejc_salary_roster where dr = 0 and social_department_name = #{socialDepartmentName})")
    void updateSocialSecurityState(String socialDepartmentName);

    /**
     * Disables enabled rows of roster members with hr_state 0 that were created before the current
     * month's first day. On the 1st itself, the bound is today, so only rows created earlier are
     * affected.
     */
    @Update(" update ejc_salary_roster_social_security set data_state = '停用' where data_state = '启用' and id_card in (SELECT id_card FROM `ejc_salary_roster` where hr_state = 0) and create_time < DATE_ADD(CURDATE(), INTERVAL -DAY(CURDATE()) + 1 DAY) \n")
    void updateSocialSecurityStateLz();
}
