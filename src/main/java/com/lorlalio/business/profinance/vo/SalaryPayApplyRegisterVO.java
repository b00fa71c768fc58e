/*
 * Carries a salary payment application's registration record. Every id, flag and the PM data
 * create and update times are held as strings, not as numbers or dates.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SalaryPayApplyRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String projectId;

    private String contractId;

    private String supplierId;

    private String salaryPayApplyId;

    private String quoteFlag;

    private String deleteRegister;

    private String pmDataCreateTime;

    private String pmDataUpdateTime;
}
