/*
 * A tree node of score answer items with name, memo, lot and the pid, tid, tpid, parentId and
 * sourceDetailId keys; children and supplierList, which holds ScoreSupplierVO rows, both start
 * null.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ScoreAnswerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceDetailId;

    private List<ScoreSupplierVO> supplierList;

    private Long pid;

    private Integer lot;

    private String tid;

    private String tpid;

    private Long parentId;

    private String name;

    private String memo;

    private List<ScoreAnswerVO> children;




}
