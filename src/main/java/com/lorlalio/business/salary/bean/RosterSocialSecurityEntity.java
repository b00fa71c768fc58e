/*
 * Keeps one person's social insurance settings in ejc_salary_roster_social_security: a payment
 * base, then an amount and a percent for each insurance kind, for the person, the company or both.
 * dataState, startTime and endTime mark which row is in force, and the roster social security
 * service switches it. The class computes nothing, so an amount and its percent are stored
 * independently and can disagree if set separately.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 花名册的社会保险：每人一条启用的，变更时旧的停用（endTime）、新的启用（startTime）
 */
@Data
@TableName("ejc_salary_roster_social_security")
public class RosterSocialSecurityEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String userCode;

    private String userName;

    private String idCard;

    private BigDecimal paymentBase;

    private BigDecimal personAnnuityMoney;

    private BigDecimal personAnnuityMoneyPercent;

    private BigDecimal companyAnnuityMoney;

    private BigDecimal companyAnnuityMoneyPercent;

    private BigDecimal personMedicalMoney;

    private BigDecimal personMedicalMoneyPercent;

    private BigDecimal companyMedicalMoney;

    private BigDecimal companyMedicalMoneyPercent;

    private BigDecimal personUnemploymentMoney;

    private BigDecimal personUnemploymentMoneyPercent;

    private BigDecimal companyUnemploymentMoney;

    private BigDecimal companyUnemploymentMoneyPercent;

    private BigDecimal companyChildbirthMoney;

    private BigDecimal companyChildbirthMoneyPercent;

    private BigDecimal companyInjuryMoney;

    private BigDecimal companyInjuryMoneyPercent;

    private BigDecimal criticalIllnessMny;

    private String dataState;

    private Date startTime;

    private Date endTime;
}
