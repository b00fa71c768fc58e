/*
 * Order detail line that can also form a tree: parentId and leafFlag place it, and children holds
 * the lines beneath it. Each line carries ordered, received, delivered and undelivered totals.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class OrderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long tid;
    private Long parentId;
    private Boolean leafFlag;
    private Long planDetailId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal orderNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    private BigDecimal unDeliverNumsSum;
    private Integer detailAutomaticWeigh;
    /**
     * Starts empty, so a leaf has an empty list rather than null.
     */
    private List<OrderDetailVO> children = new ArrayList<>();
}
