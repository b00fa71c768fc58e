/*
 * Links one stored file (id, name, URL) to its purchase contract through mainId; instances appear
 * in PurchaseContractVO's fileList.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 采购合同附件
 */
@Data
public class PurchaseContractFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mainId;

    private Long fileId;

    private String fileName;

    private String fileUrl;
}
