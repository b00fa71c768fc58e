/*
 * One bill-of-quantities line held in a record: code, name, unit, quantity, price, amount and
 * memo, tied to its contract and record.
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 清单记录
 */
@Data
public class RecordDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String treeIndex;

    private String detailCode;

    private String detailName;

    private String detailUnit;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailMny;

    private String detailMemo;

    /**
     * parentId and treeIndex place this line within a tree of lines.
     */
    private Long parentId;

    private Long contractId;

    private Long recordId;

    private Long srcTableId;
}
