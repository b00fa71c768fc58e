package com.lorlalio.business.promaterial.check.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A check-store bill as ICheckStoreService's save, delete and push take it; no job calls them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckStoreVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
