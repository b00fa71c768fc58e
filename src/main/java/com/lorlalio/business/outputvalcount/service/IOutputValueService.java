/*
 * Output value service. Its one added operation sums the output value of each given org id and
 * returns the sums in a HashMap keyed by org id.
 */
package com.lorlalio.business.outputvalcount.service;

import com.lorlalio.business.outputvalcount.bean.OutputValueEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public interface IOutputValueService extends IBaseService<OutputValueEntity> {

    /**
     * 各组织的产值合计；year 为 0 或空时不限年份
     */
    HashMap<Long, BigDecimal> getSumByOrgIds(Integer year, List<Long> orgIds);
}
