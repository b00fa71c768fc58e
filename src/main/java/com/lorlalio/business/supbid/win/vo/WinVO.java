/*
 * Carries an award announcement in; saveWin copies it into WinEntity, which has fields of the same
 * names and types.
 */
package com.lorlalio.business.supbid.win.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 中标公告.
 */
@Data
public class WinVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String title;

    private String content;

    private Long supplierId;

    private String supplierName;

    private BigDecimal winMny;
}
