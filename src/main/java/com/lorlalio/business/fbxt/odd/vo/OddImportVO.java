/*
 * infoVOList carries OddImportEntity's line list under the same name, which
 * OddImportServiceImpl.queryDetail maps into this VO.
 */
package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An imported 零星用工单 with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddImportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer oddSource;
    private List<OddImportInfoVO> infoVOList;
}
