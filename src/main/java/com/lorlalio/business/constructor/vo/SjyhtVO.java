package com.lorlalio.business.constructor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * 设计院合同: a main contract (supplementFlag 0) or a supplement of one (supplementFlag 1, with
 * mainContractId); main and supplement contracts share this table.
 */
@Data
public class SjyhtVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private String createUserName;
    private Long operatorId;
    private String operatorName;
    private String remark;
    //合同编号
    private String htbh;
    //合同名称
    private String htmc;
    private Long xmmcId;
    private String xmbName;
    private Long xmlxId;
    private String xmlxName;
    private String cjlx;
    private String gm;
    private String zt;
    //变更前合同额
    private Double bgqhte;
    //变更后合同额
    private Double bghhte;
    //管理费费率
    private Double glffl;
    //份数
    private Integer fs;
    //复合章类型
    private String fhzt;
    //项目地址
    private String xmdz;
    //签订日期
    private Date qdrq;
    //补充标识: 0 主合同, 1 补充合同
    private Integer supplementFlag;
    private String type;
    private Long mainContractId;
    private String mainContractName;
}
