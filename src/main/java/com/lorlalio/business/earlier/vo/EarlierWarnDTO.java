/*
 * Serializable wrapper that carries a whole list of EarlierWarnVO items as one request body.
 */
package com.lorlalio.business.earlier.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 预警项的批量保存：一次提交的全部预警项（父级以 shadowId 指向）
 */
@Data
public class EarlierWarnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EarlierWarnVO> earlierWarnList;
}
