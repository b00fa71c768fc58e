/*
 * Query holding a list of weigh keys; @NotNull rejects only a null list, so an empty list passes
 * validation.
 */
package com.lorlalio.business.wzxt.vo;

import java.util.List;

import javax.validation.constraints.NotNull;

public class WeighIdsQuery {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "发货单主键不能为空")
    private List<String> pkWeighs;

    public List<String> getPkWeighs() {
        return pkWeighs;
    }

    public void setPkWeighs(List<String> pkWeighs) {
        this.pkWeighs = pkWeighs;
    }
}
