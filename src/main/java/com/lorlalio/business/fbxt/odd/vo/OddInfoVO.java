/*
 * oddRedirectEntities bears OddInfoEntity's field name, so the redirects that
 * OddServiceImpl.queryDetail attaches to each line reach this VO.
 */
package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a 零星用工单 with its redirects.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer sourceType;
    private List<OddRedirectVO> oddRedirectEntities;
}
