/*
 * MyBatis-Plus entity for dc_send_file. It holds a sent file's workflow state as code and display
 * name, the reply date, opinion and attachment, the file status, and a parentId link.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("dc_send_file")
public class DcSendFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String flowState;
    private String flowStateName;
    private Date replyDate;
    private String replyOpinion;
    private String replyAttachment;
    private Long parentId;
    private String fileSts;
}
