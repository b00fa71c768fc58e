/*
 * Picking-out bill header with its material lines; the two dates carry a JSON format so they
 * travel as text.
 */
package com.lorlalio.business.wzxt.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class PickingOutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    /**
     * Jackson writes and parses this as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant of midnight
     * UTC appears as 08:00:00 that day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date outDate;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private String pickingUnitName;
    private String pickingName;
    private String creatorName;
    /**
     * Same format and zone as outDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    private String materialNames;
    private String useFor;
    private List<PickingOutStoreDetailVO> pickingOutStoreDetail = new ArrayList<>();
}
