/*
 * Sent-file bill data: flow state with its name, reply date, opinion and attachment, a parent id,
 * and a file status.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class DcSendFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String flowState;
    private String flowStateName;
    private Date replyDate;
    private String replyOpinion;
    private String replyAttachment;
    private Long parentId;
    private String fileSts;
}
