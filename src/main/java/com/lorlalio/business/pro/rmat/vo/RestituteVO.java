/*
 * Carries a contract's restitute bill with its state, settle flag, restitute and stop dates, and
 * its RestituteDetailVO lines; lacking callSuper, equality ignores BaseVO's fields.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.util.List;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RestituteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date restituteDate;

    private Integer settleFlag;

    private List<RestituteDetailVO> restituteDetailList;

    private Date stopDate;
}
