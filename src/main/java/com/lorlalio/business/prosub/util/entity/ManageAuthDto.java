/*
 * Holds the names and phone numbers of the authorised project manager and the company leader.
 */
package com.lorlalio.business.prosub.util.entity;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 项目经理授权信息：授权的项目经理与公司领导（电子签约的签字人）
 */
@Data
public class ManageAuthDto {

    private String managerName;

    private String managerPhone;

    private String companyName;

    private String companyPhone;

    /** 未查到任何授权人 */
    public boolean isNull() {
        // isAllBlank treats null, empty and whitespace-only strings alike, so a single filled
        // field makes this return false.
        return StringUtils.isAllBlank(managerName, managerPhone, companyName, companyPhone);
    }
}
