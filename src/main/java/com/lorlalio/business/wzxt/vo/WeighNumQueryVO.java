/*
 * Serializable query carrying a list of delivery keys; @NotNull rejects only a null list, so an
 * empty list passes.
 */
package com.lorlalio.business.wzxt.vo;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

public class WeighNumQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "发货单主键不能为空")
    private List<String> pkDeliverys;

    public List<String> getPkDeliverys() {
        return pkDeliverys;
    }

    public void setPkDeliverys(List<String> pkDeliverys) {
        this.pkDeliverys = pkDeliverys;
    }
}
