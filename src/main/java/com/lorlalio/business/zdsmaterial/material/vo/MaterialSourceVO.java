/*
 * Carries one business bill that supplied a material: the bill's type and type name, header id and
 * code, detail row id, a link field for the bill page, and the source organisation, creator and
 * creation time.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

/**
 * 物资来源：推来一种物资的业务单据（及其明细行）
 */
@Data
public class MaterialSourceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private String billType;

    private String billTypeName;

    private Long sourcePid;

    private String sourceBillCode;

    private Long sourceDetailId;

    private String sourceBillPcUrl;

    private String sourceOrgName;

    private String sourceCreateUserCode;

    private String sourceCreateUserName;

    private Date sourceCreateTime;
}
