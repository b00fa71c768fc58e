/*
 * Winner row of a notice, giving the supplier name, a detail supplier name and the owning notice
 * id.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupNoticeWinbidVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String supplierName;
    private String detailSupplierName;
    private Long noticeId;
}
