package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 合同用印申请: an apply to seal a contract (htId, its type htlxName, htlb 0 the contract, 3 its
 * change) with a seal (category yzlb, number yzbhName); a seal of the device's category gets a
 * verification code (yzm) texted to the seal's keeper.
 */
@Data
@TableName("t_seal_zcyysq")
public class ZcyysqEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private String createUserName;
    private Long htId;
    private String htlxName;
    private Integer htlb;
    private Long yzlbId;
    private String yzlbName;
    private String yzbhName;
    private String yysy;
    private String yzm;
    private String signatureStatus;
    private Long signedFileId;
}
