/*
 * Holds a salary payment application for one project contract. Its worker rows sit in salaryList,
 * which starts empty so an application without workers still has a list.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class SalaryPayApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long projectId;

    private Long contractId;

    private String contractCode;

    private List<SalaryPayApplyDetailVO> salaryList = new ArrayList<>();
}
