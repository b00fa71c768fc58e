/*
 * A tree node with name, memo and the pid, tid, tpid and parentId keys; children starts null, not
 * empty.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class PurchaseProjectConfirmVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String tid;

    private String tpid;

    private Long parentId;

    private String name;

    private String memo;

    private List<PurchaseProjectConfirmVO> children;


}
