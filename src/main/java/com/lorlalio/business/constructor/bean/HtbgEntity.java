package com.lorlalio.business.constructor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 合同变更: a change of a design contract's amount; its approval writes bghhte to the main contract
 * of the same htbh and adds a supplement contract.
 */
@Data
@TableName("t_sjy_htbg")
public class HtbgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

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
}
