/*
 * Row of table ejc_qrcode; the fields match QrCodeVO one for one and carry no @TableField, so
 * their columns follow MyBatis-Plus's naming settings.
 */
package com.lorlalio.business.QRCode.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 二维码申请；enableStatus "1" 为生效，fillUrl 为扫码后的填报地址
 */
@Data
@TableName("ejc_qrcode")
public class QrCodeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    /**
     * A String, so compare it with the text "1", not with a number.
     */
    private String enableStatus;

    private String fillUrl;
}
