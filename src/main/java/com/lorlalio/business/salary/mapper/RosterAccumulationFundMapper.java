/*
 * Bulk state switches on housing fund rows. Each one sets currently enabled ('启用') rows to '停用'
 * based on roster membership.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterAccumulationFundEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * 住房公积金Mapper接口
 *
 */
@Mapper
public interface RosterAccumulationFundMapper extends BaseCrudMapper<RosterAccumulationFundEntity> {

    /**
     * Disables enabled, not-deleted fund rows whose ID card appears on any not-deleted roster row
     * with the given social department name.
     */
    @Update("update ejc_salary_roster_accumulation_fund set data_state = '停用' where data_state = '启用' and dr= 0 and id_card in (\n" +
            "select id_card from ejc_salary_roster where dr = 0 and social_department_name = #{socialDepartmentName})")
    void updateAccumulationFundState(String socialDepartmentName);

    /**
     * Disables enabled rows for roster members with hr_state 0 that were created before the first
     * day of the current month. Subtracting DAY(CURDATE()) and then adding 1 moves, say, the 17th
     * back to the 1st.
     */
    @Update(" update ejc_salary_roster_accumulation_fund set data_state = '停用' where data_state = '启用' and id_card in (SELECT id_card FROM `ejc_salary_roster` where hr_state = 0) and create_time < DATE_ADD(CURDATE(), INTERVAL -DAY(CURDATE()) + 1 DAY) \n")
    void updateAccumulationFundStateLz();
}
