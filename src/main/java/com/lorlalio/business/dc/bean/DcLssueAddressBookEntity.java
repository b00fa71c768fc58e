package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_lssue_address_book")
public class DcLssueAddressBookEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
