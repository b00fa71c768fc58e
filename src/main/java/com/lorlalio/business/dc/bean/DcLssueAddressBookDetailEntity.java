/*
 * MyBatis-Plus entity for dc_lssue_address_book_detail, one recipient in an address book, with
 * department, user id, code and name, and a copy count. pid holds the owning book's id.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_lssue_address_book_detail")
public class DcLssueAddressBookDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String receiveDeptName;
    private Long receiveUserId;
    private String receiveUserCode;
    private String receiveUserName;
    private Integer num;
}
