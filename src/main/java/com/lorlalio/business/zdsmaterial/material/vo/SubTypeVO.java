package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 分包专业（ERP 同步，sourceId 为 ERP 中的 id）
 */
@Data
public class SubTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    //完整编码
    private String longCode;

    private String sourceId;
}
