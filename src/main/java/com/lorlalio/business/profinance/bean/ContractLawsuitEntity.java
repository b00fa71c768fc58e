/*
 * Maps a row of ejc_profinance_contract_lawsuit through MyBatis-Plus with Lombok accessors. It
 * links a settlement to its project, contract and contract category, and stores the WBS node and
 * cost course it is charged to.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 诉讼费结算单：relationFlag 1 表示已关联 WBS 与成本科目并推送成本中心；pushPoolFlag 为推送结算池结果
 */
@Data
@TableName("ejc_profinance_contract_lawsuit")
public class ContractLawsuitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private Long contractCategoryId;

    private Date settleDate;

    private BigDecimal settleMny;

    private BigDecimal lawsuitWorkMny;

    private BigDecimal otherLawsuitMny;

    /**
     * The WBS node and the cost course are each kept as an id, a code and a name together, so
     * changing one of them means writing all three.
     */
    private Long projectWbsId;

    private String projectWbsCode;

    private String projectWbsName;

    private Long costOfCourseId;

    private String costOfCourseCode;

    private String costOfCourseName;

    /**
     * The flag is a String, so the value 1 named in the class comment is compared as the text "1",
     * unlike pushPoolFlag, which is an Integer.
     */
    private String relationFlag;

    private String proportionFlag;

    private Integer pushPoolFlag;
}
