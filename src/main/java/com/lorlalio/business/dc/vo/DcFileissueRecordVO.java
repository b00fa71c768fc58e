/*
 * Issue record of a file: file code, name, version and internal code, receiving user and
 * department, copy count, host and paper flags, and a centerId.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class DcFileissueRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String fileCode;
    private String fileName;
    private String fileVsn;
    private String fileInternalCode;

    /**
     * A Long id; DcFiledistributeCenterVO gathers these records in dcFileissueRecordList.
     */
    private Long centerId;
    private Integer orderNum;
    private String receiveDeptName;
    private Long receiveUserId;
    private String receiveUserCode;
    private String receiveUserName;
    private Integer num;
    private String hostFlag;
    private Long createDeptId;
    private String paperFlag;
    private Long sourceId;
}
