/*
 * Holds one housing fund line of a social security change bill in
 * ejc_salary_social_security_change_adetail. The parent bill loads these lines through @SubEntity
 * by pid. The fields mirror the roster housing fund row, plus changeReason.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 社保变更的住房公积金明细（pid 指向社保变更单）
 */
@Data
@TableName("ejc_salary_social_security_change_adetail")
public class SocialSecurityChangeAdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long userId;

    private String userCode;

    private String userName;

    private String idCard;

    private BigDecimal paymentBase;

    private BigDecimal personMoney;

    private BigDecimal personMoneyPercent;

    private BigDecimal companyMoney;

    private BigDecimal companyMoneyPercent;

    private String changeReason;
}
