/*
 * Carries one amortization header: its bill code, organization, project, state, the joined
 * category names and a processing date. Its rows are held as OwnDetailVO objects in ownDetailList.
 */
package com.lorlalio.business.assist.material.vo;

import java.util.Date;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OwnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private List<OwnDetailVO> ownDetailList;

    /**
     * Jackson formats this date as yyyy-MM-dd in GMT+8, so a time part sent by a client is not
     * kept.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date processingDate;

    private Long projectId;

    private Integer billState;

    private String categoryName;
}
