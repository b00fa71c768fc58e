/*
 * View of one logged outbound call, with the fields pushSupapproveDataToBranch fills on
 * RecordEntity: the target URL, JSON parameters, call time, platform, outcome, response and
 * request key.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String apiUrl;
    private String apiParams;
    private Date apiCallTime;
    private String platformName;
    /**
     * The push sets this to 1 on a successful response and to 0 on any other outcome.
     */
    private Integer processSuccess;
    private String processResult;
    private String requestId;
    private Integer recordType;
}
