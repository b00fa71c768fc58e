/*
 * Check bill header with links to its delivery, order, project and supplier, carrying its detail
 * and weigh lines as nested lists.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class CheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Integer saveState;
    private Integer pushState;
    private Long deliveryId;
    private Long orderId;
    private Long orgId;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    /**
     * Both lists start empty, not null, so a bill with no lines serializes as empty arrays.
     */
    private List<CheckDetailVO> checkDetail = new ArrayList<>();
    private List<CheckWeighVO> checkWeigh = new ArrayList<>();
}
