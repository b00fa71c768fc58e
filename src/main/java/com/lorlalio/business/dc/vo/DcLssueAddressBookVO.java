/*
 * Address book header with a name, a type code, a project id, and its receiver lines as
 * DcLssueAddressBookDetailVO items.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

@Data
public class DcLssueAddressBookVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<DcLssueAddressBookDetailVO> dcLssueAddressBookDetailList;

    private String bookName;
    private String addressBookType;
    private Long projectId;
}
