/*
 * Same twelve fields as QrCodeEntity, with Lombok-generated accessors; this class itself does no
 * copying between the two.
 */
package com.lorlalio.business.QRCode.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 二维码申请；enableStatus "1" 为生效，fillUrl 为扫码后的填报地址
 */
@Data
public class QrCodeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * An Integer, unlike enableStatus, which is held as text.
     */
    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    private String enableStatus;

    private String fillUrl;
}
