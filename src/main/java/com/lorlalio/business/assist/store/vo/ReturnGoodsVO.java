/*
 * Goods-return value object carrying only the fields inherited from BaseVO.
 */
package com.lorlalio.business.assist.store.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ReturnGoodsVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
