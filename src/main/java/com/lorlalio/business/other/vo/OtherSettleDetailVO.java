/*
 * Holds only code and orgId beyond BaseVO, mirroring OtherSettleDetailEntity;
 * settlementExcelDownload returns a list of these.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 其他结算明细（也是其他支出结算导出的行）
 */
@Data
public class OtherSettleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long orgId;
}
