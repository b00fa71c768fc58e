/*
 * MyBatis-Plus entity for dc_lssue_address_book, a named address book scoped to a project. Its
 * recipients load as a non-column list of detail rows.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import lombok.Data;

@Data
@TableName("dc_lssue_address_book")
public class DcLssueAddressBookEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String bookName;
    private String addressBookType;
    private Long projectId;

    /**
     * The SubEntity annotation names the dcLssueAddressBookDetailService bean and pid, the detail
     * field holding this book's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dcLssueAddressBookDetailService", pidName = "pid")
    private List<DcLssueAddressBookDetailEntity> dcLssueAddressBookDetailList;
}
