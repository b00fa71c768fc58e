/*
 * Data access for the payable salary master records: the base CRUD mapper supplies single-table
 * operations, and this interface adds month and organization detail reads, roster lookups, a paged
 * query driven by a MyBatis-Plus QueryWrapper, and one inline SQL sum. That sum adds each enabled,
 * not-deleted housing fund row's person_money to each enabled social security row's four personal
 * amounts, counting a missing amount as 0. UNION ALL keeps equal rows, so two rows of 200 add up
 * to 400 rather than 200. For an ID card with no matching rows, SUM yields NULL, so the BigDecimal
 * comes back null rather than zero.
 */
package com.lorlalio.business.salary.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.salary.bean.PayableEntity;
import com.lorlalio.business.salary.vo.PayableDetailVO;
import com.lorlalio.business.salary.vo.RosterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 应发工资主表Mapper接口
 *
 */
@Mapper
public interface PayableMapper extends BaseCrudMapper<PayableEntity> {

    /*
     * 获取补录后的应发数据
     * @param month
     * @param orgIds
     * @return
     */
    List<PayableDetailVO> getDetailByOrg(@Param("month") Date month, @Param("orgIds") List<Long> orgIds);
    /*
     * 获取应发的回退数据
     * @param month
     * @return
     */
    List<PayableDetailVO> getDetail(@Param("month") Date month);

    List<RosterVO> getUserByOrgCode(List<String> rosterNames, List<String> idCards, Integer type);

    /**
     * 获取社保公积金个人部分金额
     * @param idCard
     * @return
     */
    @Select("SELECT SUM(a.person_money) as money from (\n" +
            "SELECT person_money FROM `ejc_salary_roster_accumulation_fund`\n" +
            "where dr = 0 and data_state = '启用' and id_card = #{idCard}\n" +
            "UNION ALL\n" +
            "SELECT IFNULL(person_annuity_money,0)+IFNULL(person_medical_money,0)+IFNULL(person_unemployment_money,0)+IFNULL(critical_illness_mny,0) person_money FROM `ejc_salary_roster_social_security`\n" +
            "where dr = 0 and data_state = '启用' and id_card = #{idCard}\n" +
            ") as a")
    BigDecimal getSbGjjPersonMoney(String idCard);

    /**
     * 获取往月未发工资人员
     * @param page
     * @param queryWrapper
     * @return
     */
    List<RosterVO> getNoUploadPersonList(Page<RosterVO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}
