/*
 * Receiver line of an address book: the receiving user's id, code, name and department, a copy
 * count, and a pid.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class DcLssueAddressBookDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long receiveUserId;
    private String receiveDeptName;
    private String receiveUserCode;
    private String receiveUserName;
    private Integer num;

    private Long pid;
}
