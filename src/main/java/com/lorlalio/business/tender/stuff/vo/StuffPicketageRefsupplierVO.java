/*
 * Pairs a picketage with one supplier by their ids, carrying no names or amounts.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StuffPicketageRefsupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long picketageId;

    private Long supplierId;
}
