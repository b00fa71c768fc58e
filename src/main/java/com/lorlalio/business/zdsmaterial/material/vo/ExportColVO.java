/*
 * Two-string value with Lombok accessors and a constructor that takes title first and tableFiled
 * second.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 导出表的一列：标题及其取值的字段
 */
@Data
@AllArgsConstructor
public class ExportColVO {

    private String title;

    private String tableFiled;
}
