package com.lorlalio.business.constructor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * 用印申请: a seal application of a design contract (htmcId is its review HtpsEntity).
 */
@Data
public class YysqVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private String createUserName;
    private String htbh;
    private Long htmcId;
    private String htmcName;
    //合同金额
    private Double htje;
    //合同主体
    private String htzt;
    //申请日期
    private Date sqrq;
    //是否已处理
    private Integer sfycl;
    //数据来源
    private String sjly;
    //设计经办人
    private String sjjbr;
    //经办人手机号
    private Long jbrsjh;
    //印章编号
    private String yzbh;
    //刻制主体
    private String kzzy;
    //用印类型: 0 印控仪用印
    private Integer yylx;
    //用印次数
    private Integer yycs;
    //用印事由
    private String yysy;
    //验证码
    private String yzm;
}
