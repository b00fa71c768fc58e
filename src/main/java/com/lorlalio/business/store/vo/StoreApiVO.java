/*
 * Settlement notice sent to the store service. Its header fields apply to every line in detail,
 * and each line picks flows by id or by source bill and detail line.
 */
package com.lorlalio.business.store.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * What a settlement tells the store's accounts.
 */
@Data
public class StoreApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any value other than 1 makes changeAccountSettleByType clear the settle fields.
     */
    private Integer settleFlag;

    private Long settleId;

    private Date settleDate;

    private String settleCode;

    private Long purchaseContractId;

    private String purchaseContractName;

    private List<FlowVO> detail;
}
